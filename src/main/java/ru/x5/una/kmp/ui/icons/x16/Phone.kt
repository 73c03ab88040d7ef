/*
 * Supplies a 16 by 16 dp vector icon as an extension property on UnaIcons.x16, built on the first
 * read and reused after that. On an empty _phone cache, the getter builds an ImageVector with one
 * black even-odd path, stores it and returns the stored value. The path holds two closed contours,
 * an inner one and an outer one. The even-odd rule paints only the band between them, so the icon
 * renders as an outline rather than a solid shape.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x16.Phone: ImageVector
    get() {
        // A cached instance skips the builder entirely; later reads return the same ImageVector
        // object.
        if (_phone != null) {
            return _phone!!
        }
        // Viewport and default size are both 16, so path units map one to one onto dp at the
        // default size.
        _phone = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Phone",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Even-odd fill is what subtracts the first contour from the second; with a nonzero
            // rule the result could depend on winding direction instead.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // First contour: the inner edge, starting near the top right at (12.31, 2.87) and
                // lying wholly inside the second contour.
                moveTo(12.3126f, 2.87147f)
                curveTo(11.9966f, 2.65266f, 11.5588f, 2.74341f, 11.3644f, 3.02685f)
                lineTo(10.5187f, 4.2599f)
                lineTo(11.3397f, 4.75375f)
                lineTo(11.7583f, 5.00557f)
                lineTo(11.6972f, 5.49025f)
                // These two curves run the inner edge diagonally from the upper-right end, near x
                // 11.7, down to the lower-left end, near x 5.5.
                curveTo(11.4940f, 7.10158f, 10.4227f, 8.46668f, 9.30025f, 9.47978f)
                curveTo(8.16273f, 10.5065f, 6.86427f, 11.2701f, 5.99938f, 11.6671f)
                lineTo(5.49376f, 11.8991f)
                lineTo(5.12497f, 11.4826f)
                lineTo(4.22048f, 10.4610f)
                lineTo(3.01895f, 11.2347f)
                curveTo(2.71362f, 11.4313f, 2.67050f, 11.7991f, 2.88014f, 12.0474f)
                lineTo(3.89262f, 13.2465f)
                // Return leg of the inner edge, sweeping from the lower-left end at (3.89, 13.25)
                // back up to (13.23, 3.51).
                curveTo(7.42894f, 12.6978f, 9.84433f, 10.9408f, 11.3361f, 8.96809f)
                curveTo(12.8236f, 7.00095f, 13.3654f, 4.86054f, 13.2299f, 3.50682f)
                lineTo(12.3126f, 2.87147f)
                close()
                // Second contour: the outer edge, starting at (10.13, 2.18) and closing back on
                // that point.
                moveTo(10.1274f, 2.17843f)
                curveTo(10.8067f, 1.18807f, 12.1891f, 0.961347f, 13.1666f, 1.63834f)
                lineTo(14.1263f, 2.30302f)
                curveTo(14.4169f, 2.50430f, 14.6592f, 2.83064f, 14.7101f, 3.24595f)
                curveTo(14.9326f, 5.06390f, 14.2283f, 7.63027f, 12.5325f, 9.87281f)
                curveTo(10.8156f, 12.1433f, 8.05251f, 14.1267f, 4.09316f, 14.7333f)
                curveTo(3.59552f, 14.8096f, 3.08993f, 14.6209f, 2.76728f, 14.2388f)
                lineTo(3.34033f, 13.7550f)
                lineTo(2.76728f, 14.2388f)
                lineTo(1.73404f, 13.0151f)
                lineTo(2.17495f, 12.6428f)
                lineTo(1.73404f, 13.0151f)
                curveTo(0.923686f, 12.0554f, 1.16260f, 10.6459f, 2.20686f, 9.97351f)
                lineTo(3.42812f, 9.18711f)
                curveTo(4.02891f, 8.80025f, 4.84140f, 8.89946f, 5.32231f, 9.44264f)
                lineTo(4.76077f, 9.93980f)
                lineTo(5.32231f, 9.44264f)
                lineTo(5.86727f, 10.0582f)
                curveTo(6.58150f, 9.67783f, 7.48886f, 9.09410f, 8.29520f, 8.36629f)
                curveTo(9.17100f, 7.57577f, 9.85050f, 6.68542f, 10.1131f, 5.76640f)
                lineTo(9.66072f, 5.49424f)
                curveTo(8.97636f, 5.08257f, 8.75140f, 4.18469f, 9.21735f, 3.50534f)
                lineTo(10.1274f, 2.17843f)
                close()
            }
        }.build()

        // Non-null here because it was assigned just above.
        return _phone!!
    }

/**
 * File-private cache read and written only by the getter; null until the first read.
 */
private var _phone: ImageVector? = null
