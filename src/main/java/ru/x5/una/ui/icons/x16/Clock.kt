/*
 * Builds a 16 by 16 vector icon lazily. The getter draws an open ring and a bent bar into one
 * even-odd path and stores the built image in a private file-level field. Every later read returns
 * that same instance. The preview renders it inside the theme wrapper for design-time inspection.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.Clock: ImageVector
    get() {
        // Returns the cached vector, so the path is built only on the first read.
        if (_clock != null) {
            return _clock!!
        }
        _clock = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Clock", defaultWidth = 16.0.dp, defaultHeight =
                16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The two subpaths do not overlap, so even-odd filling paints both solid.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Open ring 1.5 units wide about (8, 8). A half-circle cap of radius 0.75 leads
                // from the outer top point to (8, 1.75). The inner edge then runs clockwise at
                // radius 6.25.
                moveTo(8.0f, 0.25f)
                curveTo(7.58579f, 0.25f, 7.25f, 0.585786f, 7.25f, 1.0f)
                curveTo(7.25f, 1.41421f, 7.58579f, 1.75f, 8.0f, 1.75f)
                curveTo(9.44597f, 1.75f, 10.8472f, 2.25137f, 11.965f, 3.16868f)
                curveTo(13.0827f, 4.086f, 13.8478f, 5.3625f, 14.1299f, 6.78069f)
                curveTo(14.412f, 8.19887f, 14.1936f, 9.671f, 13.512f, 10.9462f)
                curveTo(12.8304f, 12.2215f, 11.7277f, 13.2209f, 10.3918f, 13.7742f)
                curveTo(9.05587f, 14.3276f, 7.56943f, 14.4006f, 6.18572f, 13.9809f)
                curveTo(4.80201f, 13.5611f, 3.60665f, 12.6746f, 2.80331f, 11.4723f)
                curveTo(1.99998f, 10.27f, 1.63837f, 8.8264f, 1.7801f, 7.38739f)
                curveTo(1.92183f, 5.94838f, 2.55813f, 4.60304f, 3.58058f, 3.58058f)
                // Rounded end cap on the up-left diagonal. It goes from (3.58, 3.58) on the inner
                // edge to (2.52, 2.52) on the outer edge, leaving an eighth of the circle open.
                curveTo(3.87348f, 3.28769f, 3.87348f, 2.81281f, 3.58058f, 2.51992f)
                curveTo(3.28769f, 2.22703f, 2.81282f, 2.22703f, 2.51992f, 2.51992f)
                // Outer edge, radius 7.75, traced back to the starting point (8, 0.25).
                curveTo(1.25208f, 3.78777f, 0.463064f, 5.456f, 0.287319f, 7.24037f)
                curveTo(0.111573f, 9.02473f, 0.55997f, 10.8148f, 1.55611f, 12.3057f)
                curveTo(2.55225f, 13.7965f, 4.03449f, 14.8958f, 5.75029f, 15.4163f)
                curveTo(7.46609f, 15.9368f, 9.30928f, 15.8462f, 10.9658f, 15.1601f)
                curveTo(12.6223f, 14.4739f, 13.9897f, 13.2346f, 14.8349f, 11.6533f)
                curveTo(15.6801f, 10.072f, 15.9509f, 8.2466f, 15.6011f, 6.48805f)
                curveTo(15.2513f, 4.7295f, 14.3026f, 3.14664f, 12.9165f, 2.00917f)
                curveTo(11.5305f, 0.8717f, 9.793f, 0.25f, 8.0f, 0.25f)
                close()
                // Bent bar of the same 1.5 width, starting with a round cap near (6.5, 4.4).
                moveTo(7.1103f, 4.06407f)
                curveTo(6.86954f, 3.72701f, 6.40113f, 3.64894f, 6.06407f, 3.8897f)
                curveTo(5.72701f, 4.13045f, 5.64894f, 4.59886f, 5.8897f, 4.93592f)
                // The edge runs down-right to just short of the centre, then turns down-left to
                // (6.9, 9.55). A second round cap closes the lower end there.
                lineTo(8.0706f, 7.98919f)
                lineTo(6.9f, 9.55f)
                curveTo(6.65147f, 9.88137f, 6.71863f, 10.3515f, 7.05f, 10.6f)
                curveTo(7.38137f, 10.8485f, 7.85147f, 10.7814f, 8.1f, 10.45f)
                // The other edge climbs to the corner at (9.93, 8.01) and returns up-left to where
                // the first cap began.
                lineTo(9.6f, 8.45f)
                lineTo(9.9294f, 8.0108f)
                lineTo(9.6103f, 7.56407f)
                lineTo(7.1103f, 4.06407f)
                close()
            }
        }
        .build()
        return _clock!!
    }

private var _clock: ImageVector? = null

@Preview(apiLevel = 31)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x16.Clock, contentDescription = "x16/Clock")
    }
}
