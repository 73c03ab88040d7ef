/*
 * Builds a 24 dp left-pointing chevron ImageVector lazily and keeps it in a private file-level
 * slot. The extension property on UnaIcons.x24 builds it on the first read while the slot is null,
 * and then returns that one instance on each later read.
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
 * Stays null until Chevron1Left is first read, then holds the built icon.
 */
private var _chevron1Left: ImageVector? = null

public val UnaIcons.x24.Chevron1Left: ImageVector
    get() {
        if (_chevron1Left != null) return _chevron1Left!!
        _chevron1Left = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron1Left",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Filled with opaque black only; no stroke brush is passed, so the stroke values do
            // not show.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Traces a left-pointing V two units thick. The end caps are radius-1 arcs around
                // (14, 7) and (14, 17), the point is an arc around (9, 12), and the arms run at 45
                // degrees, for example from (14.71, 7.71) down to (10.41, 12).
                moveTo(14.7071f, 6.29286f)
                curveTo(15.0976f, 6.68339f, 15.0976f, 7.31655f, 14.7071f, 7.70708f)
                // Inner corner, sqrt(2) = 1.41 to the right of the point's arc centre at (9, 12).
                lineTo(10.4142f, 12.0f)
                lineTo(14.7071f, 16.2929f)
                curveTo(15.0976f, 16.6834f, 15.0976f, 17.3166f, 14.7071f, 17.7071f)
                curveTo(14.3166f, 18.0976f, 13.6834f, 18.0976f, 13.2929f, 17.7071f)
                lineTo(8.29289f, 12.7071f)
                curveTo(7.90237f, 12.3166f, 7.90237f, 11.6834f, 8.29289f, 11.2929f)
                lineTo(13.2929f, 6.29286f)
                curveTo(13.6834f, 5.90234f, 14.3166f, 5.90234f, 14.7071f, 6.29286f)
                close()
            }
        }.build()

        return _chevron1Left!!
    }
