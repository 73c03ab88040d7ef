/*
 * Builds a 24 by 24 dp vector icon on first access and caches it, through an extension property on
 * UnaIcons.x24. The getter returns the cached ImageVector if one exists; otherwise it runs an
 * ImageVector.Builder with a single even-odd path of five closed subpaths and stores the result.
 * The first two subpaths are nested scalloped outlines that fill as a ring, and the last three are
 * a diagonal bar and two small circles. All later reads return the same instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built icon. It is null until the first read of the property and is never reset
 * afterwards, so the path below is built at most once per successful assignment.
 */
private var cachedLabelPercentOutlined: ImageVector? = null

public val UnaIcons.x24.LabelPercentOutlined: ImageVector
    get() {
        // Fast path: once the vector has been built, every later read skips the builder.
        if (cachedLabelPercentOutlined != null) {
            return cachedLabelPercentOutlined!!
        }
        // The viewport is 24 by 24 and the default size is 24 by 24 dp, so one path unit maps to
        // one dp at default size. The name string is only passed to the builder.
        cachedLabelPercentOutlined = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LabelPercentOutlined",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With EvenOdd, a point is filled when an odd number of subpaths enclose it. The gap
            // between the inner contour (crossed once, by the outer one only) is filled, while the
            // area inside both contours (count 2) stays clear. The bar and the circles lie inside
            // both contours, which brings their count to 3, so they are filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner contour of the ring. It starts at (11.5082, 4.60338) near the top and runs
                // clockwise through alternating points and concave curves back to the start.
                moveTo(11.5082f, 4.60338f)
                lineTo(12.0f, 4.04028f)
                lineTo(12.4919f, 4.60338f)
                curveTo(13.2589f, 5.48153f, 14.4652f, 5.83574f, 15.5852f, 5.51167f)
                lineTo(16.3034f, 5.30386f)
                lineTo(16.4127f, 6.04348f)
                curveTo(16.5832f, 7.19689f, 17.4065f, 8.14706f, 18.5239f, 8.47995f)
                lineTo(19.2405f, 8.69341f)
                lineTo(18.9326f, 9.37472f)
                // Goes out to (20.7551, 10.1984), a point on the outer contour, and returns along
                // the same line. This encloses no area. The same pattern occurs at (20.908,
                // 11.2621) and at (3.25022, 10.196).
                lineTo(20.7551f, 10.1984f)
                lineTo(18.9325f, 9.37472f)
                curveTo(18.4524f, 10.4372f, 18.6313f, 11.6817f, 19.3914f, 12.5658f)
                lineTo(20.908f, 11.2621f)
                lineTo(19.3914f, 12.5658f)
                lineTo(19.8787f, 13.1328f)
                lineTo(19.2514f, 13.5395f)
                curveTo(18.273f, 14.1737f, 17.7507f, 15.3173f, 17.9121f, 16.4721f)
                lineTo(18.0156f, 17.2125f)
                lineTo(17.2679f, 17.2155f)
                curveTo(16.102f, 17.2201f, 15.0443f, 17.8998f, 14.5558f, 18.9584f)
                lineTo(14.2425f, 19.6373f)
                lineTo(13.612f, 19.2356f)
                curveTo(12.6287f, 18.6091f, 11.3714f, 18.6091f, 10.3881f, 19.2356f)
                lineTo(9.75752f, 19.6373f)
                lineTo(9.44425f, 18.9584f)
                curveTo(8.95573f, 17.8998f, 7.89806f, 17.2201f, 6.73212f, 17.2155f)
                lineTo(5.98447f, 17.2125f)
                lineTo(6.08796f, 16.4721f)
                curveTo(6.24934f, 15.3173f, 5.72706f, 14.1737f, 4.74869f, 13.5395f)
                lineTo(4.12133f, 13.1328f)
                lineTo(4.6087f, 12.5658f)
                curveTo(5.36876f, 11.6817f, 5.54768f, 10.4372f, 5.06752f, 9.37472f)
                lineTo(3.25022f, 10.196f)
                lineTo(5.06751f, 9.37472f)
                lineTo(4.75961f, 8.69341f)
                lineTo(5.47614f, 8.47995f)
                curveTo(6.59356f, 8.14706f, 7.41688f, 7.19689f, 7.58736f, 6.04347f)
                lineTo(7.69668f, 5.30386f)
                lineTo(8.41487f, 5.51167f)
                curveTo(9.53488f, 5.83574f, 10.7412f, 5.48153f, 11.5082f, 4.60338f)
                close()
                // Outer contour. It starts and ends at (20.908, 11.2621), the point that the inner
                // contour's spur reaches. Its points are joined by rounded corners.
                moveTo(20.908f, 11.2621f)
                curveTo(20.6547f, 10.9674f, 20.595f, 10.5525f, 20.7551f, 10.1984f)
                lineTo(21.5345f, 8.47375f)
                curveTo(21.7839f, 7.92176f, 21.4893f, 7.2765f, 20.9087f, 7.10355f)
                lineTo(19.0949f, 6.5632f)
                curveTo(18.7225f, 6.45224f, 18.448f, 6.13551f, 18.3912f, 5.75104f)
                lineTo(18.1145f, 3.87882f)
                curveTo(18.0259f, 3.27959f, 17.4292f, 2.89608f, 16.8473f, 3.06444f)
                lineTo(15.0293f, 3.59047f)
                curveTo(14.656f, 3.6985f, 14.2539f, 3.58043f, 13.9982f, 3.28771f)
                lineTo(12.7532f, 1.86231f)
                curveTo(12.3547f, 1.40609f, 11.6453f, 1.40609f, 11.2469f, 1.86231f)
                lineTo(10.0019f, 3.28771f)
                curveTo(9.74621f, 3.58043f, 9.3441f, 3.6985f, 8.97077f, 3.59047f)
                lineTo(7.15278f, 3.06444f)
                curveTo(6.57091f, 2.89608f, 5.97415f, 3.27959f, 5.88558f, 3.87882f)
                lineTo(5.60886f, 5.75104f)
                curveTo(5.55203f, 6.13551f, 5.27759f, 6.45224f, 4.90512f, 6.5632f)
                lineTo(3.09133f, 7.10355f)
                curveTo(2.51081f, 7.2765f, 2.21612f, 7.92176f, 2.46558f, 8.47375f)
                lineTo(3.24499f, 10.1984f)
                curveTo(3.40505f, 10.5525f, 3.3454f, 10.9674f, 3.09205f, 11.2621f)
                lineTo(1.85834f, 12.6973f)
                curveTo(1.46347f, 13.1566f, 1.56442f, 13.8588f, 2.07271f, 14.1882f)
                lineTo(3.66079f, 15.2177f)
                curveTo(3.98691f, 15.4291f, 4.161f, 15.8103f, 4.10721f, 16.1952f)
                lineTo(3.84526f, 18.0696f)
                curveTo(3.76141f, 18.6695f, 4.22595f, 19.2056f, 4.83169f, 19.208f)
                lineTo(6.72424f, 19.2154f)
                curveTo(7.11288f, 19.217f, 7.46544f, 19.4436f, 7.62828f, 19.7964f)
                lineTo(8.42126f, 21.5149f)
                curveTo(8.67506f, 22.0649f, 9.3557f, 22.2647f, 9.86657f, 21.9392f)
                lineTo(11.4627f, 20.9223f)
                curveTo(11.7905f, 20.7135f, 12.2096f, 20.7135f, 12.5374f, 20.9223f)
                lineTo(14.1335f, 21.9392f)
                curveTo(14.6444f, 22.2647f, 15.325f, 22.0649f, 15.5788f, 21.5149f)
                lineTo(16.3718f, 19.7964f)
                curveTo(16.5346f, 19.4436f, 16.8872f, 19.217f, 17.2758f, 19.2154f)
                lineTo(19.1684f, 19.208f)
                curveTo(19.7741f, 19.2056f, 20.2387f, 18.6695f, 20.1548f, 18.0696f)
                lineTo(19.8929f, 16.1952f)
                curveTo(19.8391f, 15.8103f, 20.0132f, 15.4291f, 20.3393f, 15.2177f)
                lineTo(21.9274f, 14.1882f)
                curveTo(22.4356f, 13.8588f, 22.5366f, 13.1566f, 22.1417f, 12.6973f)
                lineTo(20.908f, 11.2621f)
                close()
                // Diagonal bar with round ends. Each end is a half circle of radius 1, centred at
                // (15, 9) and at (9, 15); for example, (15.7072, 9.70711) lies at a distance of
                // sqrt(0.5 + 0.5) = 1 from (15, 9). This makes the bar 2 units wide.
                moveTo(15.7072f, 9.70711f)
                curveTo(16.0977f, 9.31659f, 16.0977f, 8.68342f, 15.7072f, 8.2929f)
                curveTo(15.3166f, 7.90238f, 14.6835f, 7.90238f, 14.293f, 8.2929f)
                lineTo(8.29296f, 14.2929f)
                curveTo(7.90243f, 14.6834f, 7.90243f, 15.3166f, 8.29296f, 15.7071f)
                curveTo(8.68348f, 16.0976f, 9.31665f, 16.0976f, 9.70717f, 15.7071f)
                lineTo(15.7072f, 9.70711f)
                close()
                // Circle centred at (9.5, 9.5) with radius 1.5, drawn as four cubic quarter arcs
                // starting from (11, 9.5).
                moveTo(11.0001f, 9.50001f)
                curveTo(11.0001f, 10.3284f, 10.3285f, 11.0f, 9.50007f, 11.0f)
                curveTo(8.67164f, 11.0f, 8.00007f, 10.3284f, 8.00007f, 9.50001f)
                curveTo(8.00007f, 8.67158f, 8.67164f, 8.00001f, 9.50007f, 8.00001f)
                curveTo(10.3285f, 8.00001f, 11.0001f, 8.67158f, 11.0001f, 9.50001f)
                close()
                // Circle centred at (14.5, 14.5) with radius 1.5, traced in the opposite
                // direction. Under the even-odd rule, direction does not change the fill.
                moveTo(14.5001f, 16.0f)
                curveTo(15.3285f, 16.0f, 16.0001f, 15.3284f, 16.0001f, 14.5f)
                curveTo(16.0001f, 13.6716f, 15.3285f, 13.0f, 14.5001f, 13.0f)
                curveTo(13.6716f, 13.0f, 13.0001f, 13.6716f, 13.0001f, 14.5f)
                curveTo(13.0001f, 15.3284f, 13.6716f, 16.0f, 14.5001f, 16.0f)
                close()
            }
        }.build()

        // Non-null here because the assignment above has just completed.
        return cachedLabelPercentOutlined!!
    }
