/*
 * Exposes a 24 by 24 icon named DTO on UnaIcons.x24, built on the first read and afterwards
 * returned from a private file-level cache. It is one path of five closed contours filled with the
 * even-odd rule. A point is painted only when an odd number of contours enclose it, so nested
 * contours alternate between solid and empty.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.DTO: ImageVector
    get() {
        if (_dTO != null) {
            return _dTO!!
        }
        _dTO = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.DTO",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Contour 1 is the rectangle x 5 to 19, y 4 to 10. It lies inside contour 2, so it
                // is enclosed twice and left empty. The horizontalLineTo steps to 6, 8, 16, 18 and
                // 19 stay on y 10 and add no shape.
                moveTo(19.0f, 4.0f)
                horizontalLineTo(5.0f)
                lineTo(5.0f, 10.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(4.0f)
                close()
                // Contour 2 is the solid body. It has a box x 3 to 19 plus rounded corners out to
                // x 21, spanning y 2 to 12. Column edges at x 6 and x 18 run down to y 20. A foot
                // spans y 20 to 22 and is widened to x 4 and x 20 by half-round ends of radius 1.
                moveTo(5.0f, 12.0f)
                horizontalLineTo(6.0f)
                verticalLineTo(20.0f)
                lineTo(4.99998f, 20.0f)
                curveTo(4.4477f, 20.0f, 3.99998f, 20.4477f, 3.99999f, 21.0f)
                curveTo(4.0f, 21.5523f, 4.44772f, 22.0f, 5.0f, 22.0f)
                lineTo(6.0f, 22.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(18.0f)
                verticalLineTo(21.9999f)
                lineTo(19.0001f, 21.9999f)
                curveTo(19.5524f, 21.9998f, 20.0001f, 21.5521f, 20.0001f, 20.9998f)
                curveTo(20.0001f, 20.4476f, 19.5523f, 19.9998f, 19.0f, 19.9999f)
                lineTo(18.0f, 19.9999f)
                verticalLineTo(12.0f)
                horizontalLineTo(19.0f)
                curveTo(20.1046f, 12.0f, 21.0f, 11.1046f, 21.0f, 10.0f)
                verticalLineTo(4.0f)
                curveTo(21.0f, 2.89543f, 20.1046f, 2.0f, 19.0f, 2.0f)
                horizontalLineTo(5.0f)
                curveTo(3.89543f, 2.0f, 3.0f, 2.89543f, 3.0f, 4.0f)
                verticalLineTo(10.0f)
                curveTo(3.0f, 11.1046f, 3.89543f, 12.0f, 5.0f, 12.0f)
                close()
                // Contour 3, x 8 to 16, y 18 to 20, sits inside the body, so it is enclosed twice
                // and shows as an empty slot.
                moveTo(8.0f, 18.0f)
                verticalLineTo(20.0f)
                lineTo(16.0f, 19.9999f)
                verticalLineTo(18.0f)
                horizontalLineTo(8.0f)
                close()
                // Contour 4 is the area x 8 to 16, y 12 to 16, minus two round-topped tabs centred
                // at x 10 and x 14 that rise from y 16 to 14. Point (10, 15) lies only inside
                // contour 2, a count of one, so it is painted. Point (12, 15) lies inside contours
                // 2 and 4, a count of two, so it stays empty.
                moveTo(8.0f, 16.0f)
                verticalLineTo(12.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(15.0f)
                verticalLineTo(15.0f)
                curveTo(15.0f, 14.4477f, 14.5523f, 14.0f, 14.0f, 14.0f)
                curveTo(13.4477f, 14.0f, 13.0f, 14.4477f, 13.0f, 15.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(15.0f)
                curveTo(11.0f, 14.4477f, 10.5523f, 14.0f, 10.0f, 14.0f)
                curveTo(9.44772f, 14.0f, 9.0f, 14.4477f, 9.0f, 15.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(8.0f)
                close()
                // Contour 5 is a pill, x 7 to 13, y 6 to 8, drawn with radius-1 ends. It lies
                // inside contours 1 and 2 as well, a count of three, so it is painted inside the
                // empty rectangle.
                moveTo(8.0f, 6.0f)
                curveTo(7.44772f, 6.0f, 7.0f, 6.44772f, 7.0f, 7.0f)
                curveTo(7.0f, 7.55228f, 7.44772f, 8.0f, 8.0f, 8.0f)
                horizontalLineTo(12.0f)
                curveTo(12.5523f, 8.0f, 13.0f, 7.55228f, 13.0f, 7.0f)
                curveTo(13.0f, 6.44772f, 12.5523f, 6.0f, 12.0f, 6.0f)
                horizontalLineTo(8.0f)
                close()
            }
        }.build()

        return _dTO!!
    }

private var _dTO: ImageVector? = null
