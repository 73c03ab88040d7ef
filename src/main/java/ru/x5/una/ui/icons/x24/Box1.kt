/*
 * Builds a 24 by 24 dp vector outline on first read of the extension property and caches it in a
 * file-level variable, so later reads return the same instance. The single path uses even-odd
 * filling: an outer contour, two inner contours that become holes, and one separate shape that
 * sits outside the outer contour and so is painted solid. The preview composable renders the
 * cached vector inside the theme.
 */
package ru.x5.una.ui.icons.x24

import ru.x5.una.ui.theme.v2.UnaThemeV2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons

/**
 * Null until the getter first runs; afterwards holds the built vector.
 */
private var _box1: ImageVector? = null

val UnaIcons.x24.Box1: ImageVector
    get() {
        if (_box1 != null) {
            return _box1!!
        }
        // The viewport equals the default size, so each coordinate is one dp.
        _box1 = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Box1", defaultWidth = 24.0.dp, defaultHeight =
            24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            // With even-odd fill, a region is painted only if it is enclosed an odd number of
            // times. The contours starting at (12.5,3.1) and (4,16) lie inside the outer contour
            // and are therefore cut out.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd
            ) {
                // Outer contour, clockwise from the top: rounded vertices run down the right side
                // to y = 11, then turn inward along the edge at x = 13 and continue around the
                // left half back to this start point.
                moveTo(10.5021f, 1.40289f)
                curveTo(10.9577f, 1.14038f, 11.4742f, 1.0022f, 12.0f, 1.0022f)
                curveTo(12.5258f, 1.0022f, 13.0424f, 1.14039f, 13.4979f, 1.40292f)
                lineTo(13.5f, 1.40412f)
                lineTo(20.4961f, 5.4019f)
                lineTo(20.5f, 5.40411f)
                curveTo(20.9556f, 5.66716f, 21.334f, 6.04539f, 21.5973f, 6.50086f)
                curveTo(21.8606f, 6.95634f, 21.9995f, 7.47303f, 22.0f, 7.99912f)
                verticalLineTo(8.00015f)
                verticalLineTo(11.0f)
                // Round cap of radius 1 centred at (21,11): it runs from (22,11) through (21,12)
                // to (20,11). Each control offset, 0.5523, is the quarter-circle constant at
                // radius 1.
                curveTo(22.0f, 11.5523f, 21.5523f, 12.0f, 21.0f, 12.0f)
                curveTo(20.4477f, 12.0f, 20.0f, 11.5523f, 20.0f, 11.0f)
                verticalLineTo(8.6995f)
                // Inner edge from (20,8.6995) to (13,12.5884). Together with the vertical line at
                // x = 13, it leaves the lower right area outside the outer contour.
                lineTo(13.0f, 12.5884f)
                verticalLineTo(20.5784f)
                lineTo(14.2539f, 19.8619f)
                curveTo(14.7334f, 19.5879f, 15.3442f, 19.7545f, 15.6182f, 20.234f)
                curveTo(15.8923f, 20.7135f, 15.7257f, 21.3244f, 15.2461f, 21.5984f)
                lineTo(13.5f, 22.5962f)
                lineTo(13.4978f, 22.5974f)
                curveTo(13.0423f, 22.8599f, 12.5258f, 22.9981f, 12.0f, 22.9981f)
                curveTo(11.4743f, 22.9981f, 10.9578f, 22.8599f, 10.5022f, 22.5975f)
                lineTo(10.5f, 22.5962f)
                lineTo(3.50386f, 18.5984f)
                lineTo(3.5f, 18.5962f)
                curveTo(3.04439f, 18.3331f, 2.66597f, 17.9549f, 2.40269f, 17.4994f)
                curveTo(2.13941f, 17.044f, 2.00054f, 16.5273f, 2.0f, 16.0012f)
                verticalLineTo(16.0001f)
                verticalLineTo(8.00015f)
                verticalLineTo(7.99912f)
                curveTo(2.00054f, 7.47303f, 2.13941f, 6.95634f, 2.40269f, 6.50086f)
                curveTo(2.66597f, 6.04539f, 3.04439f, 5.66716f, 3.5f, 5.40412f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.50386f, 5.4019f)
                lineTo(10.5021f, 1.40289f)
                close()
                // A diamond with its top at (12,3) and its bottom at (12,10.856). It lies inside
                // the outer contour, so even-odd filling makes it a hole.
                moveTo(12.5039f, 3.13839f)
                lineTo(19.1035f, 6.90962f)
                lineTo(12.0f, 10.856f)
                lineTo(4.89647f, 6.90962f)
                lineTo(11.4961f, 3.13839f)
                lineTo(11.4961f, 3.1384f)
                lineTo(11.5f, 3.13617f)
                curveTo(11.652f, 3.0484f, 11.8245f, 3.0022f, 12.0f, 3.0022f)
                curveTo(12.1755f, 3.0022f, 12.348f, 3.0484f, 12.5f, 3.13617f)
                lineTo(12.5f, 3.13618f)
                lineTo(12.5039f, 3.13839f)
                close()
                // Lower left region bounded by x = 4, the diagonal to (11,12.5884) and x = 11. It
                // is also enclosed once more and therefore left unpainted.
                moveTo(4.0f, 15.9996f)
                verticalLineTo(8.6995f)
                lineTo(11.0f, 12.5884f)
                verticalLineTo(20.5784f)
                lineTo(4.5f, 16.8641f)
                lineTo(4.49842f, 16.8632f)
                curveTo(4.34726f, 16.7756f, 4.22169f, 16.6498f, 4.13423f, 16.4985f)
                curveTo(4.04654f, 16.3468f, 4.00026f, 16.1748f, 4.0f, 15.9996f)
                close()
                // A vertical bar from y = 14.5 to 21.5, about x 18.5 to 20.5, with a short arm
                // toward (16.9,15.2). It lies in the notch left by the outer contour, so it is
                // enclosed only once and is painted solid.
                moveTo(20.5f, 14.5f)
                curveTo(20.5f, 14.1212f, 20.286f, 13.775f, 19.9472f, 13.6056f)
                curveTo(19.6084f, 13.4362f, 19.203f, 13.4727f, 18.9f, 13.7f)
                lineTo(16.9f, 15.2f)
                curveTo(16.4582f, 15.5314f, 16.3686f, 16.1582f, 16.7f, 16.6f)
                curveTo(17.0314f, 17.0418f, 17.6582f, 17.1314f, 18.1f, 16.8f)
                lineTo(18.5f, 16.5f)
                verticalLineTo(21.5f)
                curveTo(18.5f, 22.0523f, 18.9477f, 22.5f, 19.5f, 22.5f)
                curveTo(20.0523f, 22.5f, 20.5f, 22.0523f, 20.5f, 21.5f)
                verticalLineTo(14.5f)
                close()
            }
        }.build()
        return _box1!!
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null content description marks the icon as decorative for accessibility services.
        Icon(imageVector = UnaIcons.x24.Box1, contentDescription = null)
    }
}
