/*
 * Builds a 24 by 24 dp icon on first read: three left-aligned rounded bars of decreasing length,
 * with a check mark to the right of the lower two. It stores the icon in a file-level cache that
 * later reads return. Every shape is a separate subpath of one black even-odd path, and since none
 * of them overlap, each one is filled.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the property is first read; from then on it holds the built icon.
 */
private var listChecklistCache: ImageVector? = null

public val UnaIcons.x24.ListChecklist: ImageVector
    get() {
        if (listChecklistCache != null) return listChecklistCache!!
        listChecklistCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ListChecklist",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so only the fill is drawn.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top bar, x 2 to 20 and y 4 to 6, with radius-1 round ends.
                moveTo(3f, 4f)
                curveTo(2.44772f, 4f, 2f, 4.44772f, 2f, 5f)
                curveTo(2f, 5.55228f, 2.44772f, 6f, 3f, 6f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 6f, 20f, 5.55228f, 20f, 5f)
                curveTo(20f, 4.44772f, 19.5523f, 4f, 19f, 4f)
                horizontalLineTo(3f)
                close()
                // Check mark. It starts at the right tip near (22.73, 13.68) and rounds that end.
                // It then runs along the upper edge to the inner vertex at (15.42, 18.62) and on
                // to (12.65, 16.24). After rounding the left end, it returns along the lower edge
                // through (14.85, 20.76) to the tip.
                moveTo(22.7328f, 13.6805f)
                curveTo(23.1086f, 13.2757f, 23.0852f, 12.643f, 22.6805f, 12.2672f)
                curveTo(22.2757f, 11.8914f, 21.643f, 11.9148f, 21.2672f, 12.3195f)
                lineTo(15.4211f, 18.6153f)
                lineTo(12.6508f, 16.2407f)
                curveTo(12.2315f, 15.8813f, 11.6002f, 15.9299f, 11.2407f, 16.3492f)
                curveTo(10.8813f, 16.7685f, 10.9299f, 17.3998f, 11.3492f, 17.7593f)
                lineTo(14.8492f, 20.7593f)
                curveTo(15.2568f, 21.1086f, 15.8675f, 21.0738f, 16.2328f, 20.6805f)
                lineTo(22.7328f, 13.6805f)
                close()
                // Middle bar, x 2 to 16 and y 11 to 13; the check mark begins below it, near y 16.
                moveTo(2f, 12f)
                curveTo(2f, 11.4477f, 2.44772f, 11f, 3f, 11f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 11f, 16f, 11.4477f, 16f, 12f)
                curveTo(16f, 12.5523f, 15.5523f, 13f, 15f, 13f)
                horizontalLineTo(3f)
                curveTo(2.44772f, 13f, 2f, 12.5523f, 2f, 12f)
                close()
                // Bottom bar, x 2 to 8 and y 18 to 20; it ends before the check mark's left end
                // near x 11.
                moveTo(3f, 18f)
                curveTo(2.44772f, 18f, 2f, 18.4477f, 2f, 19f)
                curveTo(2f, 19.5523f, 2.44772f, 20f, 3f, 20f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 20f, 8f, 19.5523f, 8f, 19f)
                curveTo(8f, 18.4477f, 7.55228f, 18f, 7f, 18f)
                horizontalLineTo(3f)
                close()
            }
        }.build()
        // The assertion holds because the cache was assigned just above.
        return listChecklistCache!!
    }
