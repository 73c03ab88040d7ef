/*
 * Builds a 24 by 24 vector image on the first read of the extension property and caches it in a
 * private top-level variable, returning the same ImageVector on later reads. The single black path
 * holds a rounded band broken open at its lower left, a small dot, and a filled circle of radius 6
 * with an exclamation mark cut out of it. Even-odd filling is what turns the mark into a cut-out.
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

public val UnaIcons.x24.PriceTagExclamation: ImageVector
    get() {
        // Once cached, the value is returned directly and the builder below is skipped.
        if (_priceTagExclamation != null) {
            return _priceTagExclamation!!
        }
        // The viewport equals the default size, so one path unit is one dp when drawn at 24 dp.
        _priceTagExclamation = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceTagExclamation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The fill is the only visible paint, since stroke is null with zero width. Even-odd
            // paints a point only when a ray from it crosses the path an odd number of times.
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
                // This band is drawn like the one in the other icon, with its outer edge at x
                // 21.38 and y 2.24 and its inner edge at x 19.38 and y 4.24. Here its rounded ends
                // sit near (7.3, 18.45) and (20.38, 9.61), and the big circle below fills the gap
                // between them.
                moveTo(19.3849f, 5.24268f)
                curveTo(19.3849f, 4.69039f, 18.9371f, 4.24268f, 18.3849f, 4.24268f)
                horizontalLineTo(12.728f)
                curveTo(12.4628f, 4.24268f, 12.2084f, 4.34803f, 12.0209f, 4.53557f)
                lineTo(4.12138f, 12.4351f)
                curveTo(3.73086f, 12.8256f, 3.73086f, 13.4588f, 4.12138f, 13.8493f)
                lineTo(6.94981f, 16.6777f)
                lineTo(8.01047f, 17.7384f)
                curveTo(8.401f, 18.1289f, 8.401f, 18.7621f, 8.01047f, 19.1526f)
                curveTo(7.61995f, 19.5431f, 6.98678f, 19.5431f, 6.59626f, 19.1526f)
                lineTo(5.5356f, 18.0919f)
                lineTo(2.70717f, 15.2635f)
                curveTo(1.5356f, 14.0919f, 1.5356f, 12.1924f, 2.70717f, 11.0209f)
                lineTo(10.6067f, 3.12136f)
                curveTo(11.1693f, 2.55875f, 11.9324f, 2.24268f, 12.728f, 2.24268f)
                horizontalLineTo(18.3849f)
                curveTo(20.0417f, 2.24268f, 21.3849f, 3.58582f, 21.3849f, 5.24268f)
                // The lineTo to y 7.48532 and the verticalLineTo after it run along the same
                // vertical line, so splitting the segment adds no corner; the pair at 150 and 151
                // works the same way.
                lineTo(21.3849f, 7.48532f)
                verticalLineTo(9.60664f)
                curveTo(21.3849f, 10.1589f, 20.9371f, 10.6066f, 20.3849f, 10.6066f)
                curveTo(19.8326f, 10.6066f, 19.3849f, 10.1589f, 19.3849f, 9.60664f)
                verticalLineTo(7.48532f)
                verticalLineTo(5.24268f)
                close()
                // This is a dot of radius about 0.71 centred at (16.85, 6.78), built from four
                // quarter curves.
                moveTo(17.5565f, 7.48531f)
                curveTo(17.166f, 7.87583f, 16.5328f, 7.87583f, 16.1423f, 7.48531f)
                curveTo(15.7517f, 7.09478f, 15.7517f, 6.46162f, 16.1423f, 6.07109f)
                curveTo(16.5328f, 5.68057f, 17.166f, 5.68057f, 17.5565f, 6.07109f)
                curveTo(17.947f, 6.46162f, 17.947f, 7.09478f, 17.5565f, 7.48531f)
                close()
                // Four curves approximate a circle of radius 6 centred at (16, 17). The control
                // offset 3.3137 is 6 × 0.5523, the usual cubic Bézier factor for a quarter circle,
                // and the radius-1 arcs below use 0.5523 directly.
                moveTo(16.0f, 23.0f)
                curveTo(19.3137f, 23.0f, 22.0f, 20.3137f, 22.0f, 17.0f)
                curveTo(22.0f, 13.6863f, 19.3137f, 11.0f, 16.0f, 11.0f)
                curveTo(12.6863f, 11.0f, 10.0f, 13.6863f, 10.0f, 17.0f)
                curveTo(10.0f, 20.3137f, 12.6863f, 23.0f, 16.0f, 23.0f)
                close()
                // A dot of radius 1 at (16, 20) and, from 171, a round-ended bar 2 units wide
                // spanning y 13 to 18 both lie inside the big circle. A ray from either one
                // crosses two contours, an even count, so even-odd leaves both unpainted as holes.
                moveTo(16.0f, 21.0f)
                curveTo(16.5523f, 21.0f, 17.0f, 20.5523f, 17.0f, 20.0f)
                curveTo(17.0f, 19.4477f, 16.5523f, 19.0f, 16.0f, 19.0f)
                curveTo(15.4477f, 19.0f, 15.0f, 19.4477f, 15.0f, 20.0f)
                curveTo(15.0f, 20.5523f, 15.4477f, 21.0f, 16.0f, 21.0f)
                close()
                moveTo(16.0f, 13.0f)
                curveTo(16.5523f, 13.0f, 17.0f, 13.4477f, 17.0f, 14.0f)
                verticalLineTo(17.0f)
                curveTo(17.0f, 17.5523f, 16.5523f, 18.0f, 16.0f, 18.0f)
                curveTo(15.4477f, 18.0f, 15.0f, 17.5523f, 15.0f, 17.0f)
                verticalLineTo(14.0f)
                curveTo(15.0f, 13.4477f, 15.4477f, 13.0f, 16.0f, 13.0f)
                close()
            }
        }.build()

        // The assertion cannot fail here, because the field was set a few lines earlier in this
        // call.
        return _priceTagExclamation!!
    }

/**
 * Holds the built image; null means it has not been built yet. Only the getter in this file
 * touches it.
 */
private var _priceTagExclamation: ImageVector? = null
