/*
 * Builds a 24 by 24 dp vector icon on first read: a rounded frame holding three horizontal bars of
 * differing length. It keeps the icon in a file-level cache, so each later read of the extension
 * property returns the stored ImageVector instead of building it again. The single path is filled
 * opaque black with the even-odd rule, and that rule is what turns the two outer rectangles into a
 * frame.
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
private var listCache: ImageVector? = null

public val UnaIcons.x24.List: ImageVector
    get() {
        if (listCache != null) return listCache!!
        // The viewport matches the 24 dp default size, so one path unit maps to one dp.
        listCache = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.List",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values draw nothing and
            // only the fill shows.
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
                // Outer rounded rectangle spanning x 4 to 20 and y 2 to 22 with corner radius 3;
                // for example, the first curve runs from (7, 2.00122) to (4, 5.00122).
                moveTo(7f, 2.00122f)
                curveTo(5.34315f, 2.00122f, 4f, 3.34437f, 4f, 5.00122f)
                verticalLineTo(19.0012f)
                curveTo(4f, 20.6581f, 5.34315f, 22.0012f, 7f, 22.0012f)
                horizontalLineTo(17f)
                curveTo(18.6569f, 22.0012f, 20f, 20.6581f, 20f, 19.0012f)
                verticalLineTo(5.00122f)
                curveTo(20f, 3.34437f, 18.6569f, 2.00122f, 17f, 2.00122f)
                horizontalLineTo(7f)
                close()
                // Inner rectangle spanning x 6 to 18 and y 4 to 20 with radius 1. Even-odd filling
                // cuts it out of the outer one, which leaves a frame 2 units thick.
                moveTo(6f, 5.00122f)
                curveTo(6f, 4.44894f, 6.44772f, 4.00122f, 7f, 4.00122f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 4.00122f, 18f, 4.44894f, 18f, 5.00122f)
                verticalLineTo(19.0012f)
                curveTo(18f, 19.5535f, 17.5523f, 20.0012f, 17f, 20.0012f)
                horizontalLineTo(7f)
                curveTo(6.44772f, 20.0012f, 6f, 19.5535f, 6f, 19.0012f)
                verticalLineTo(5.00122f)
                close()
                // Top bar, x 8 to 16 and y 7 to 9; a height of 2 with radius-1 corners gives it
                // fully round ends. It lies inside the cut-out, so a ray from it crosses three
                // edges and even-odd fills it.
                moveTo(9f, 7.00122f)
                curveTo(8.44772f, 7.00122f, 8f, 7.44894f, 8f, 8.00122f)
                curveTo(8f, 8.55351f, 8.44772f, 9.00122f, 9f, 9.00122f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 9.00122f, 16f, 8.55351f, 16f, 8.00122f)
                curveTo(16f, 7.44894f, 15.5523f, 7.00122f, 15f, 7.00122f)
                horizontalLineTo(9f)
                close()
                // Middle bar, x 8 to 14, the shortest of the three.
                moveTo(8f, 12.0012f)
                curveTo(8f, 11.4489f, 8.44772f, 11.0012f, 9f, 11.0012f)
                horizontalLineTo(13f)
                curveTo(13.5523f, 11.0012f, 14f, 11.4489f, 14f, 12.0012f)
                curveTo(14f, 12.5535f, 13.5523f, 13.0012f, 13f, 13.0012f)
                horizontalLineTo(9f)
                curveTo(8.44772f, 13.0012f, 8f, 12.5535f, 8f, 12.0012f)
                close()
                // Bottom bar, x 8 to 15 and y 15 to 17.
                moveTo(9f, 15.0012f)
                curveTo(8.44772f, 15.0012f, 8f, 15.4489f, 8f, 16.0012f)
                curveTo(8f, 16.5535f, 8.44772f, 17.0012f, 9f, 17.0012f)
                horizontalLineTo(14f)
                curveTo(14.5523f, 17.0012f, 15f, 16.5535f, 15f, 16.0012f)
                curveTo(15f, 15.4489f, 14.5523f, 15.0012f, 14f, 15.0012f)
                horizontalLineTo(9f)
                close()
            }
        }.build()
        // The assertion holds because the cache was assigned just above.
        return listCache!!
    }
