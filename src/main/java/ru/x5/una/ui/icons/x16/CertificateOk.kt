/*
 * Defines a 16 dp certificate-with-tick icon as a lazily built Compose ImageVector, plus a preview
 * that shows it. The getter on UnaIcons.x16 checks a file-private cache. On the first read it
 * builds the vector from one filled path and stores it, and every later read returns that same
 * instance. The path holds two closed subpaths, an outer scalloped outline and an inner tick, and
 * the even-odd fill rule turns the tick into a cut-out.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * Icons are usually read during composition, so without the cache every recomposition would
 * rebuild the whole path.
 */
val UnaIcons.x16.CertificateOk: ImageVector
    get() {
        // Built once, then served from the cache
        if (_certificateOk != null) {
            return _certificateOk!!
        }
        // Viewport and default size are both 16, so one path unit equals one dp at the default
        // size. A caller sizing the icon to 24 dp scales every coordinate by 1.5.
        _certificateOk = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CertificateOk",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The black fill is only a base colour, because material3 Icon draws the vector with
            // its own tint. EvenOdd means any point inside both subpaths is crossed twice and left
            // unfilled, which is what opens the tick inside the badge.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4f,
                pathFillType = EvenOdd
            ) {
                // Outer rim: each curveTo rounds one lobe and each lineTo links it to the next.
                // The rim goes all the way round and returns to this start point.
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
                // Closing here ends the outer contour, so the next moveTo starts a separate
                // subpath instead of joining the rim to the tick.
                close()
                // Tick outline with rounded ends. Its points stay between about x 5.1 and 11.2 and
                // y 5.5 and 10.4, inside the outer contour, so even-odd leaves it empty.
                moveTo(10.9191f, 6.83419f)
                curveTo(11.1958f, 6.52591f, 11.1701f, 6.05173f, 10.8619f, 5.77507f)
                curveTo(10.5536f, 5.49842f, 10.0794f, 5.52405f, 9.80276f, 5.83232f)
                lineTo(7.32824f, 8.58964f)
                lineTo(6.43473f, 7.73555f)
                curveTo(6.13531f, 7.44933f, 5.66055f, 7.46004f, 5.37434f, 7.75946f)
                curveTo(5.08813f, 8.05889f, 5.09883f, 8.53364f, 5.39826f, 8.81985f)
                lineTo(6.85125f, 10.2087f)
                curveTo(6.99799f, 10.349f, 7.19533f, 10.4238f, 7.39819f, 10.416f)
                curveTo(7.60104f, 10.4083f, 7.79208f, 10.3186f, 7.92767f, 10.1675f)
                lineTo(10.9191f, 6.83419f)
                close()
            }
        }.build()

        // Non-null here because the assignment above has just run.
        return _certificateOk!!
    }

/**
 * Backing cache for the getter, where null means not yet built. Nothing in this file resets it.
 */
private var _certificateOk: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Icon takes its tint from the local content colour under whatever UnaThemeV2 provides. A null
    // contentDescription marks the preview icon as decorative for accessibility.
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x16.CertificateOk, contentDescription = null)
    }
}
