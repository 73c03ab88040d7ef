/*
 * Builds the 16dp phone icon as a Compose ImageVector the first time it is read and caches it in a
 * file-private variable, so every later read returns that same instance. The getter checks _phone
 * and, if it is empty, runs ImageVector.Builder with one even-odd filled path and stores the
 * result through also before returning it. A private preview composable shows the icon inside
 * UnaThemeV2 for IDE tooling.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.Phone: ImageVector
    get() {
        // Copying the mutable top-level var into a local is what lets the null check smart-cast
        // it, because Kotlin refuses to smart-cast a var that could change between check and
        // return.
        val current = _phone
        if (current != null) return current
        // The viewport and the default size are both 16, so one path unit is one dp: the start
        // point (12.3126, 2.87147) lands about 12.3dp from the left and 2.9dp from the top.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Phone",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Opaque black fill with no stroke; under the even-odd rule, any area enclosed by both
            // closed subpaths below is left unpainted.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                moveTo(12.3126f, 2.87147f)
                curveTo(11.9966f, 2.65266f, 11.5588f, 2.74341f, 11.3644f, 3.02685f)
                lineTo(10.5187f, 4.2599f)
                lineTo(11.3397f, 4.75375f)
                lineTo(11.7583f, 5.00557f)
                lineTo(11.6972f, 5.49025f)
                curveTo(11.494f, 7.10158f, 10.4227f, 8.46668f, 9.30025f, 9.47978f)
                curveTo(8.16273f, 10.5065f, 6.86427f, 11.2701f, 5.99938f, 11.6671f)
                lineTo(5.49376f, 11.8991f)
                lineTo(5.12497f, 11.4826f)
                lineTo(4.22048f, 10.461f)
                lineTo(3.01895f, 11.2347f)
                curveTo(2.71362f, 11.4313f, 2.6705f, 11.7991f, 2.88014f, 12.0474f)
                lineTo(3.89262f, 13.2465f)
                curveTo(7.42894f, 12.6978f, 9.84433f, 10.9408f, 11.3361f, 8.96809f)
                curveTo(12.8236f, 7.00095f, 13.3654f, 4.86054f, 13.2299f, 3.50682f)
                lineTo(12.3126f, 2.87147f)
                close()
                moveTo(10.1274f, 2.17843f)
                curveTo(10.8067f, 1.18807f, 12.1891f, 0.961347f, 13.1666f, 1.63834f)
                lineTo(14.1263f, 2.30302f)
                curveTo(14.4169f, 2.5043f, 14.6592f, 2.83064f, 14.7101f, 3.24595f)
                curveTo(14.9326f, 5.0639f, 14.2283f, 7.63027f, 12.5325f, 9.87281f)
                curveTo(10.8156f, 12.1433f, 8.05251f, 14.1267f, 4.09316f, 14.7333f)
                curveTo(3.59552f, 14.8096f, 3.08993f, 14.6209f, 2.76728f, 14.2388f)
                // These two segments go to (3.34033, 13.755) and come back to (2.76728, 14.2388),
                // so they enclose no area and do not change the fill; the same out-and-back
                // pattern occurs twice more below.
                lineTo(3.34033f, 13.755f)
                lineTo(2.76728f, 14.2388f)
                lineTo(1.73404f, 13.0151f)
                lineTo(2.17495f, 12.6428f)
                lineTo(1.73404f, 13.0151f)
                curveTo(0.923686f, 12.0554f, 1.1626f, 10.6459f, 2.20686f, 9.97351f)
                lineTo(3.42812f, 9.18711f)
                curveTo(4.02891f, 8.80025f, 4.8414f, 8.89946f, 5.32231f, 9.44264f)
                lineTo(4.76077f, 9.9398f)
                lineTo(5.32231f, 9.44264f)
                lineTo(5.86727f, 10.0582f)
                curveTo(6.5815f, 9.67783f, 7.48886f, 9.0941f, 8.2952f, 8.36629f)
                curveTo(9.171f, 7.57577f, 9.8505f, 6.68542f, 10.1131f, 5.7664f)
                lineTo(9.66072f, 5.49424f)
                curveTo(8.97636f, 5.08257f, 8.7514f, 4.18469f, 9.21735f, 3.50534f)
                lineTo(10.1274f, 2.17843f)
                close()
            }
        }.build().also { _phone = it }
    }

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null contentDescription marks the image as decorative for accessibility services.
        Image(imageVector = UnaIcons.x16.Phone, contentDescription = null)
    }
}

/**
 * Null until the first read of UnaIcons.x16.Phone, then it holds the built vector.
 */
private var _phone: ImageVector? = null
