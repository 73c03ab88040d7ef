/*
 * Defines a 24 dp icon of an arrow pointing left, built once into a file-private cached
 * ImageVector and returned from that cache on later reads. One closed, black-filled subpath draws
 * the horizontal shaft and both arrowhead arms as a filled outline 2 units thick.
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
 * Null until the first read of ArrowLeft builds the icon, then holds the built ImageVector.
 */
private var _arrowLeft: ImageVector? = null

val UnaIcons.x24.ArrowLeft: ImageVector
    get() {
        // A non-null cache is returned directly, so the path list below is built only when the
        // field is empty.
        if (_arrowLeft != null) {
            return _arrowLeft!!
        }
        _arrowLeft = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowLeft",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // The shape is filled with even-odd and not stroked, so the 2-unit arm and shaft
            // widths come from the coordinates.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts just above the tip at (4, 12), and the first curve rounds the
                // tip with radius 1, since 4.29289 is 5 − 1/√2.
                moveTo(4.29289f, 11.2929f)
                curveTo(3.90237f, 11.6834f, 3.90237f, 12.3166f, 4.29289f, 12.7071f)
                // The lower arm runs at 45° to (11, 18), where a radius-1 round end closes it.
                lineTo(10.2929f, 18.7071f)
                curveTo(10.6834f, 19.0976f, 11.3166f, 19.0976f, 11.7071f, 18.7071f)
                curveTo(12.0976f, 18.3166f, 12.0976f, 17.6834f, 11.7071f, 17.2929f)
                // 7.41421 is 6 + √2, where the lower arm's inner edge meets the shaft's lower edge
                // at y = 13.
                lineTo(7.41421f, 13.0f)
                horizontalLineTo(19.0f)
                // The shaft ends in a radius-1 half circle centred at (19, 12), using the 0.5523
                // quarter-circle control offset.
                curveTo(19.5523f, 13.0f, 20.0f, 12.5523f, 20.0f, 12.0f)
                curveTo(20.0f, 11.4477f, 19.5523f, 11.0f, 19.0f, 11.0f)
                lineTo(7.41421f, 11.0f)
                // The upper arm mirrors the lower one, rising to a round end around (11, 6) before
                // the outline returns to its starting point.
                lineTo(11.7071f, 6.70711f)
                curveTo(12.0976f, 6.31658f, 12.0976f, 5.68342f, 11.7071f, 5.29289f)
                curveTo(11.3166f, 4.90237f, 10.6834f, 4.90237f, 10.2929f, 5.29289f)
                lineTo(4.29289f, 11.2929f)
                close()
            }
        }.build()

        return _arrowLeft!!
    }
