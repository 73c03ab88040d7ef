/*
 * Builds a 16 by 16 filled icon once and caches it in the file-private _palm, returning that
 * instance on later reads, while the preview shows it under UnaThemeV2. The shape is one closed
 * outline of straight edges and cubic curves plus a tiny second subpath, filled with the even-odd
 * rule.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.Palm: ImageVector
    get() {
        // Returns the cached vector, so the path is built only once.
        if (_palm != null) {
            return _palm!!
        }
        _palm = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Palm", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // Even-odd fill paints a region only when it is enclosed by an odd number of subpath
            // crossings, so overlapping subpaths cut holes rather than adding up. The stroke is
            // null, so the width, cap and join values have no visible effect.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                    = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // The outline starts and ends at (5.71091, 0.962609), and close() joins the last
                // curve back to this point.
                moveTo(5.71091f, 0.962609f)
                lineTo(8.25236f, 4.36649f)
                curveTo(7.87202f, 4.12083f, 7.44643f, 3.91572f, 6.98403f, 3.76391f)
                curveTo(5.30657f, 3.21317f, 3.60351f, 3.51448f, 2.55975f, 4.41637f)
                lineTo(6.10699f, 5.581f)
                curveTo(6.01624f, 5.6031f, 5.92538f, 5.62762f, 5.83453f, 5.65459f)
                curveTo(4.142f, 6.1571f, 2.91362f, 7.37459f, 2.5692f, 8.71034f)
                lineTo(7.65545f, 7.20026f)
                curveTo(7.48981f, 7.76981f, 7.33333f, 8.38353f, 7.25817f, 8.88987f)
                curveTo(7.11127f, 9.87956f, 7.41869f, 11.0291f, 7.70327f, 11.8444f)
                curveTo(7.75298f, 11.9868f, 7.8035f, 12.1231f, 7.85316f, 12.2514f)
                // Here the outline turns into a band along the bottom. The curves through
                // (3.85052, 14.3128) to (4.87503, 14.5873) round its left end, which spans 1.5
                // units from (4.12503, 13.2883).
                curveTo(6.54357f, 12.2762f, 5.26076f, 12.6326f, 4.12503f, 13.2883f)
                curveTo(3.76632f, 13.4954f, 3.64341f, 13.9541f, 3.85052f, 14.3128f)
                curveTo(4.05762f, 14.6715f, 4.51631f, 14.7944f, 4.87503f, 14.5873f)
                // The band is mirrored about x 8: 4.87503 and 11.125 both lie 3.125 from that
                // axis, and the top edge peaks at (8, 13.75) on it.
                curveTo(5.82515f, 14.0388f, 6.90293f, 13.75f, 8.00003f, 13.75f)
                curveTo(9.09714f, 13.75f, 10.1749f, 14.0388f, 11.125f, 14.5873f)
                curveTo(11.4838f, 14.7944f, 11.9424f, 14.6715f, 12.1496f, 14.3128f)
                curveTo(12.3567f, 13.9541f, 12.2338f, 13.4954f, 11.875f, 13.2883f)
                curveTo(11.1486f, 12.8689f, 10.3619f, 12.5719f, 9.54657f, 12.4059f)
                curveTo(9.53056f, 12.3711f, 9.51331f, 12.3332f, 9.49502f, 12.2924f)
                curveTo(9.38913f, 12.056f, 9.25055f, 11.7256f, 9.11949f, 11.3501f)
                curveTo(8.84497f, 10.5636f, 8.65241f, 9.71314f, 8.74192f, 9.11011f)
                curveTo(8.81865f, 8.59315f, 9.01064f, 7.88628f, 9.21008f, 7.23749f)
                lineTo(14.4276f, 10.2387f)
                curveTo(14.4015f, 8.85953f, 13.488f, 7.39094f, 11.9576f, 6.51062f)
                curveTo(11.4455f, 6.21607f, 10.9112f, 6.01433f, 10.3818f, 5.9014f)
                lineTo(14.9407f, 3.2693f)
                curveTo(13.7343f, 2.60042f, 12.0057f, 2.65447f, 10.4766f, 3.53724f)
                curveTo(10.1554f, 3.7227f, 9.86146f, 3.93408f, 9.59728f, 4.16509f)
                curveTo(9.50551f, 3.57869f, 9.26242f, 2.98502f, 8.86414f, 2.45159f)
                curveTo(8.05092f, 1.36241f, 6.81311f, 0.822218f, 5.71091f, 0.962609f)
                close()
                // A separate closed subpath of three points that lie within about 0.04 units of
                // each other.
                moveTo(4.25947f, 5.85473f)
                lineTo(4.29289f, 5.89949f)
                lineTo(4.27611f, 5.87717f)
                lineTo(4.25947f, 5.85473f)
                close()
            }
        }
        .build()
        return _palm!!
    }

private var _palm: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.Palm, contentDescription = null)
    }
}
