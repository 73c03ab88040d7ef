/*
 * Defines a 16×16 vector icon as an extension property on UnaIcons.x16. The getter builds the
 * ImageVector on first access and caches it in a file-private variable, so later reads return that
 * same instance. Its single path holds one outer contour and three inner subpaths. Under even-odd
 * fill, each inner subpath lies inside the outer one and so becomes a hole. A private preview
 * renders the icon inside UnaThemeV2 for design-time inspection.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Cache for the built vector; it is null until the getter first runs and is never reset
 * afterwards. The suppression permits the leading-underscore name.
 */
@Suppress("ObjectPropertyName")
private var _labelPercentFilled: ImageVector? = null

public val UnaIcons.x16.LabelPercentFilled: ImageVector
    get() {
        // Kotlin cannot smart-cast a top-level var, so the null check is followed by !! instead of
        // a plain return.
        if (_labelPercentFilled != null) return _labelPercentFilled!!
        // Viewport and default size are both 16, so one path unit equals one dp at the default
        // size.
        _labelPercentFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LabelPercentFilled",
            defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f,
        ).apply {
            // The black fill at full alpha acts as a shape mask, since Material3 Icon tints the
            // vector with the current content color by default. EvenOdd fills only regions
            // enclosed an odd number of times, which turns the three inner subpaths into cutouts.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                // The outer contour alternates straight edges and curves around the centre. It is
                // mirrored about x = 8; for example, it starts at x 8.75315 on the right and
                // 7.24683 on the left. It ends back at its starting point.
                moveTo(8.75315f, 0.862306f)
                curveTo(8.35468f, 0.406086f, 7.6453f, 0.406087f, 7.24683f, 0.862307f)
                lineTo(6.66109f, 1.53293f)
                curveTo(6.40542f, 1.82564f, 6.00331f, 1.94371f, 5.62998f, 1.83569f)
                lineTo(4.77466f, 1.5882f)
                curveTo(4.19279f, 1.41984f, 3.59603f, 1.80335f, 3.50746f, 2.40258f)
                lineTo(3.37727f, 3.28342f)
                curveTo(3.32044f, 3.66789f, 3.046f, 3.98461f, 2.67353f, 4.09557f)
                lineTo(1.82019f, 4.3498f)
                curveTo(1.23966f, 4.52274f, 0.944978f, 5.16801f, 1.19444f, 5.72f)
                lineTo(1.56113f, 6.53139f)
                curveTo(1.72118f, 6.88555f, 1.66154f, 7.30037f, 1.40819f, 7.59509f)
                lineTo(0.827758f, 8.27031f)
                curveTo(0.432891f, 8.72966f, 0.533845f, 9.43181f, 1.04213f, 9.7613f)
                lineTo(1.78928f, 10.2456f)
                curveTo(2.1154f, 10.457f, 2.2895f, 10.8383f, 2.2357f, 11.2232f)
                lineTo(2.11246f, 12.105f)
                curveTo(2.02862f, 12.7049f, 2.49316f, 13.241f, 3.09889f, 13.2434f)
                lineTo(3.98929f, 13.2469f)
                curveTo(4.37794f, 13.2484f, 4.73049f, 13.475f, 4.89334f, 13.8279f)
                lineTo(5.26641f, 14.6364f)
                curveTo(5.52022f, 15.1864f, 6.20085f, 15.3862f, 6.71172f, 15.0608f)
                lineTo(7.46267f, 14.5823f)
                curveTo(7.79045f, 14.3735f, 8.20953f, 14.3735f, 8.53731f, 14.5823f)
                lineTo(9.28826f, 15.0608f)
                curveTo(9.79912f, 15.3862f, 10.4798f, 15.1864f, 10.7336f, 14.6364f)
                lineTo(11.1066f, 13.8279f)
                curveTo(11.2695f, 13.475f, 11.622f, 13.2484f, 12.0107f, 13.2469f)
                lineTo(12.9011f, 13.2434f)
                curveTo(13.5068f, 13.241f, 13.9714f, 12.7049f, 13.8875f, 12.105f)
                lineTo(13.7643f, 11.2232f)
                curveTo(13.7105f, 10.8383f, 13.8846f, 10.457f, 14.2107f, 10.2456f)
                lineTo(14.9578f, 9.7613f)
                curveTo(15.4661f, 9.43181f, 15.5671f, 8.72966f, 15.1722f, 8.27031f)
                lineTo(14.5918f, 7.59509f)
                curveTo(14.3384f, 7.30037f, 14.2788f, 6.88555f, 14.4389f, 6.53139f)
                lineTo(14.8055f, 5.72f)
                curveTo(15.055f, 5.16801f, 14.7603f, 4.52274f, 14.1798f, 4.3498f)
                lineTo(13.3265f, 4.09557f)
                curveTo(12.954f, 3.98461f, 12.6795f, 3.66789f, 12.6227f, 3.28342f)
                lineTo(12.4925f, 2.40258f)
                curveTo(12.404f, 1.80335f, 11.8072f, 1.41984f, 11.2253f, 1.5882f)
                lineTo(10.37f, 1.83569f)
                curveTo(9.99667f, 1.94371f, 9.59456f, 1.82564f, 9.33889f, 1.53292f)
                lineTo(8.75315f, 0.862306f)
                close()
                // Diagonal band running from near (11.03, 6.03) to near (4.97, 9.97), with each
                // end rounded by a pair of curves. As a hole, it cuts a slash through the filled
                // shape.
                moveTo(11.0303f, 6.03033f)
                curveTo(11.3232f, 5.73744f, 11.3232f, 5.26256f, 11.0303f, 4.96967f)
                curveTo(10.7374f, 4.67678f, 10.2626f, 4.67678f, 9.96967f, 4.96967f)
                lineTo(4.96967f, 9.96967f)
                curveTo(4.67678f, 10.2626f, 4.67678f, 10.7374f, 4.96967f, 11.0303f)
                curveTo(5.26256f, 11.3232f, 5.73744f, 11.3232f, 6.03033f, 11.0303f)
                lineTo(11.0303f, 6.03033f)
                close()
                // Circle of radius 1 centred at (6, 6), built from four quarter arcs through (6,
                // 7), (7, 6), (6, 5) and (5, 6). The offset 0.55228 is the usual control-point
                // distance for approximating a unit quarter circle with a cubic curve.
                moveTo(6f, 7f)
                curveTo(6.55228f, 7f, 7f, 6.55228f, 7f, 6f)
                curveTo(7f, 5.44772f, 6.55228f, 5f, 6f, 5f)
                curveTo(5.44772f, 5f, 5f, 5.44772f, 5f, 6f)
                curveTo(5f, 6.55228f, 5.44772f, 7f, 6f, 7f)
                close()
                // Second radius-1 circle, centred at (10, 10) and traced the same way, on the
                // other side of the band from the first.
                moveTo(11f, 10f)
                curveTo(11f, 10.5523f, 10.5523f, 11f, 10f, 11f)
                curveTo(9.44772f, 11f, 9f, 10.5523f, 9f, 10f)
                curveTo(9f, 9.44772f, 9.44772f, 9f, 10f, 9f)
                curveTo(10.5523f, 9f, 11f, 9.44772f, 11f, 10f)
                close()
            }
        }.build()
        // The field was assigned just above, so this !! cannot fail on this path.
        return _labelPercentFilled!!
    }

/**
 * Design-time preview only; contentDescription = null marks the icon as decorative for
 * accessibility services.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.LabelPercentFilled, contentDescription = null)
    }
}
