/*
 * Defines a 24 by 24 dp filled icon as a Compose ImageVector: a black, many-pointed badge with a
 * percent sign cut through it. The extension property on UnaIcons.x24 builds the vector on first
 * read and stores it in a file-private variable. Later reads that find that variable set return
 * the stored instance without building again.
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
 * Null until the first read of LabelPercentFilled, then set by the also block at the end of the
 * getter.
 */
private var cachedLabelPercentFilled: ImageVector? = null

public val UnaIcons.x24.LabelPercentFilled: ImageVector
    get() {
        // Fast path: once a vector is stored, it is returned as is and the builder below is
        // skipped.
        if (cachedLabelPercentFilled != null) return cachedLabelPercentFilled!!
        // Viewport and default size are both 24, so one path unit equals one dp at the default
        // size.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LabelPercentFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // All four subpaths share one black fill. With EvenOdd, a point is painted only if it
            // lies inside an odd number of subpaths, so the bar and two dots, lying inside the
            // badge, become holes.
            path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                // Outer badge outline, starting just right of the top tip. Each curveTo rounds a
                // tip or notch and each lineTo is a straight edge. Coordinates mirror about x =
                // 12, e.g. 12.7532 pairs with 11.2469, so the shape is left-right symmetric. The
                // final lineTo returns here before close.
                moveTo(12.7532f, 1.86231f)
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
                close()
                // Diagonal bar of the percent sign, from near (15, 9) to near (9, 15). Both ends
                // are rounded with radius 1: 15.7071 = 15 + 0.7071 puts this point one unit from
                // (15, 9) at 45 degrees.
                moveTo(15.7071f, 9.70711f)
                curveTo(16.0977f, 9.31659f, 16.0977f, 8.68342f, 15.7071f, 8.2929f)
                curveTo(15.3166f, 7.90237f, 14.6835f, 7.90237f, 14.2929f, 8.2929f)
                lineTo(8.29293f, 14.2929f)
                curveTo(7.9024f, 14.6834f, 7.9024f, 15.3166f, 8.29293f, 15.7071f)
                curveTo(8.68345f, 16.0976f, 9.31662f, 16.0976f, 9.70714f, 15.7071f)
                lineTo(15.7071f, 9.70711f)
                close()
                // Upper-left dot: a circle of radius 1.5 centered at (9.5, 9.5). It is built from
                // four quarter-circle cubics whose control points sit 0.8284 from each end.
                moveTo(11.0f, 9.5f)
                curveTo(11.0f, 10.3284f, 10.3285f, 11.0f, 9.50003f, 11.0f)
                curveTo(8.67161f, 11.0f, 8.00003f, 10.3284f, 8.00003f, 9.5f)
                curveTo(8.00003f, 8.67158f, 8.67161f, 8.0f, 9.50003f, 8.0f)
                curveTo(10.3285f, 8.0f, 11.0f, 8.67158f, 11.0f, 9.5f)
                close()
                // Lower-right dot: the same circle, centered at (14.5, 14.5).
                moveTo(14.5f, 16.0f)
                curveTo(15.3285f, 16.0f, 16.0f, 15.3284f, 16.0f, 14.5f)
                curveTo(16.0f, 13.6716f, 15.3285f, 13.0f, 14.5f, 13.0f)
                curveTo(13.6716f, 13.0f, 13.0f, 13.6716f, 13.0f, 14.5f)
                curveTo(13.0f, 15.3284f, 13.6716f, 16.0f, 14.5f, 16.0f)
                close()
            }
        }.build().also { cachedLabelPercentFilled = it }
    }
