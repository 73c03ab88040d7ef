/*
 * Defines the 24dp clock icon as an extension property on UnaIcons.x24 and caches the built
 * ImageVector in a file-private nullable variable. The first read of Clock builds the vector and
 * stores it; later reads return the same instance. The drawing is one black path with two separate
 * contours: a thick circular ring with a gap at the upper left, and a bent hand shape inside it. A
 * private Compose preview renders the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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
 * Getter that caches lazily: the first read builds and stores the vector, and every later read
 * returns the stored object without rebuilding.
 */
val UnaIcons.x24.Clock: ImageVector
    get() {
        if (_clock != null) {
            return _clock!!
        }
        // The 24f viewport matches the 24dp default size, so at default size one path unit maps to
        // one dp.
        _clock = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Clock",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The two contours are disjoint (the ring lies between radius 8 and 10 around (12,
            // 12), the hand within about 5), so EvenOdd produces the same shape NonZero would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Ring contour: starts at the top of the outer edge, draws a round end cap to the
                // inner edge at y = 4 (inner radius 12 - 4 = 8), then runs clockwise around the
                // inner edge.
                moveTo(12.0f, 2.00122f)
                curveTo(11.4477f, 2.00122f, 11.0f, 2.44894f, 11.0f, 3.00122f)
                curveTo(11.0f, 3.55351f, 11.4477f, 4.00122f, 12.0f, 4.00122f)
                curveTo(13.8509f, 4.00122f, 15.6444f, 4.64298f, 17.0752f, 5.81714f)
                curveTo(18.5059f, 6.9913f, 19.4852f, 8.62522f, 19.8463f, 10.4405f)
                curveTo(20.2074f, 12.2558f, 19.9279f, 14.1401f, 19.0554f, 15.7724f)
                curveTo(18.1829f, 17.4047f, 16.7714f, 18.684f, 15.0615f, 19.3923f)
                curveTo(13.3515f, 20.1005f, 11.4489f, 20.194f, 9.67774f, 19.6567f)
                curveTo(7.90659f, 19.1195f, 6.37653f, 17.9847f, 5.34826f, 16.4458f)
                curveTo(4.31999f, 14.9069f, 3.85712f, 13.059f, 4.03854f, 11.2171f)
                curveTo(4.21995f, 9.37515f, 5.03442f, 7.65311f, 6.34316f, 6.34436f)
                // The inner edge stops at 135 degrees, where x = 12 - 8 × 0.7071 ≈ 6.343; the
                // round cap bridges to the outer edge at 12 - 10 × 0.7071 ≈ 4.929, leaving the
                // gap.
                curveTo(6.73369f, 5.95384f, 6.73369f, 5.32068f, 6.34316f, 4.93015f)
                curveTo(5.95264f, 4.53963f, 5.31947f, 4.53963f, 4.92895f, 4.93015f)
                // Runs back counterclockwise along the outer edge at radius 10 to the starting
                // point (12, 2), closing the ring.
                curveTo(3.29302f, 6.56608f, 2.27494f, 8.71863f, 2.04817f, 11.021f)
                curveTo(1.8214f, 13.3235f, 2.39998f, 15.6333f, 3.68532f, 17.5569f)
                curveTo(4.97066f, 19.4806f, 6.88323f, 20.899f, 9.09717f, 21.5706f)
                curveTo(11.3111f, 22.2422f, 13.6894f, 22.1254f, 15.8268f, 21.24f)
                curveTo(17.9643f, 20.3547f, 19.7286f, 18.7556f, 20.8192f, 16.7152f)
                curveTo(21.9098f, 14.6748f, 22.2592f, 12.3194f, 21.8079f, 10.0503f)
                curveTo(21.3565f, 7.78122f, 20.1323f, 5.73882f, 18.3439f, 4.27112f)
                curveTo(16.5555f, 2.80341f, 14.3136f, 2.00122f, 12.0f, 2.00122f)
                close()
                // Hand contour: a stroke about 2 units wide with round caps, running from near
                // (10, 7.4) down to the centre and then to the lower left.
                moveTo(10.8321f, 6.9453f)
                curveTo(10.5257f, 6.48577f, 9.90484f, 6.3616f, 9.44531f, 6.66795f)
                curveTo(8.98579f, 6.9743f, 8.86161f, 7.59517f, 9.16796f, 8.0547f)
                lineTo(11.7624f, 11.9463f)
                lineTo(10.2191f, 13.8753f)
                curveTo(9.87414f, 14.3066f, 9.94406f, 14.9359f, 10.3753f, 15.2809f)
                curveTo(10.8066f, 15.6259f, 11.4359f, 15.556f, 11.7809f, 15.1247f)
                lineTo(13.7809f, 12.6247f)
                curveTo(14.0529f, 12.2846f, 14.0736f, 11.8076f, 13.8321f, 11.4453f)
                lineTo(10.8321f, 6.9453f)
                close()
            }
        }.build()
        return _clock!!
    }

/**
 * Backing cache for the Clock getter; it stays null until the first read.
 */
private var _clock: ImageVector? = null

/**
 * Preview only: the padding leaves room around the icon in the 80dp frame.
 */
@Composable
@Preview(name = "Clock", showBackground = true, group = "Preview", widthDp = 80, heightDp = 80)
private fun IconPreview() {
    UnaThemeV2 {
        // The Black tint decides the drawn colour, and the null contentDescription marks the icon
        // as decorative.
        Icon(
            imageVector = UnaIcons.x24.Clock,
            contentDescription = null,
            tint = Color.Black,
            modifier = Modifier.padding(20.dp)
        )
    }
}
