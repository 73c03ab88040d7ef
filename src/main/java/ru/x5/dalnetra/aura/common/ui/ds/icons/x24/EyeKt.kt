/*
 * Builds the 24 by 24 eye vector on the first read of HaloIcons.X24.Eye and returns that same
 * ImageVector on every later read. The getter checks the file-private _Eye cache, fills it through
 * ImageVector.Builder with one black even-odd path of four contours, then returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.Eye: ImageVector
    get() {
        if (_Eye != null) {
            return _Eye!!
        }
        // Viewport and default size are both 24, so path units map one to one onto dp.
        _Eye = ImageVector.Builder(
            name = "Medium.Eye",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill paints a point only if it lies inside an odd number of contours: (4,
            // 12) is inside the outline and the left piece, so it stays empty, while (7, 12) is
            // inside only the outline and is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Left piece, with its tip at (2.779, 12) and its inner edge crossing x = 6; the
                // block after it mirrors it about x = 12.
                moveTo(7.609f, 16.089f)
                curveTo(5.627f, 15.225f, 3.949f, 13.794f, 2.779f, 12.0f)
                curveTo(3.949f, 10.206f, 5.627f, 8.775f, 7.609f, 7.911f)
                curveTo(6.611f, 8.983f, 6.0f, 10.42f, 6.0f, 12.0f)
                curveTo(6.0f, 13.58f, 6.611f, 15.017f, 7.609f, 16.089f)
                close()
                moveTo(16.391f, 16.089f)
                curveTo(18.373f, 15.225f, 20.051f, 13.794f, 21.221f, 12.0f)
                curveTo(20.051f, 10.206f, 18.373f, 8.775f, 16.391f, 7.911f)
                curveTo(17.389f, 8.983f, 18.0f, 10.42f, 18.0f, 12.0f)
                curveTo(18.0f, 13.58f, 17.389f, 15.017f, 16.391f, 16.089f)
                close()
                // Outer outline from y 5 to 19 with rounded tips near x 0.76 and 23.24; it
                // encloses the other three contours.
                moveTo(12.0f, 5.0f)
                curveTo(7.411f, 5.0f, 3.379f, 7.378f, 1.067f, 10.965f)
                curveTo(0.66f, 11.595f, 0.66f, 12.405f, 1.067f, 13.035f)
                curveTo(3.379f, 16.622f, 7.411f, 19.0f, 12.0f, 19.0f)
                curveTo(16.589f, 19.0f, 20.621f, 16.622f, 22.934f, 13.035f)
                curveTo(23.34f, 12.405f, 23.34f, 11.595f, 22.934f, 10.965f)
                curveTo(20.621f, 7.378f, 16.589f, 5.0f, 12.0f, 5.0f)
                close()
                // Circle of radius 4 around (12, 12) made of four cubic quarters; the control
                // offset 2.209 is about 0.552 times the radius, and because it lies inside the
                // outline it is left unpainted.
                moveTo(16.0f, 12.0f)
                curveTo(16.0f, 14.209f, 14.209f, 16.0f, 12.0f, 16.0f)
                curveTo(9.791f, 16.0f, 8.0f, 14.209f, 8.0f, 12.0f)
                curveTo(8.0f, 9.791f, 9.791f, 8.0f, 12.0f, 8.0f)
                curveTo(14.209f, 8.0f, 16.0f, 9.791f, 16.0f, 12.0f)
                close()
            }
        }.build()

        return _Eye!!
    }

private var _Eye: ImageVector? = null
