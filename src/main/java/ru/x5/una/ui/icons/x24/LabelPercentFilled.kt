/*
 * Builds a 24 by 24 dp vector icon once, on first access, and keeps it in a file-private nullable
 * field, so later reads return the same ImageVector. The icon is one filled path: a scalloped
 * badge outline with three shapes cut out of it, a rounded diagonal bar and two small circles. A
 * preview renders the icon inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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

/**
 * Exposed as an extension property on UnaIcons.x24, so callers read it like a constant while the
 * getter does the building.
 */
val UnaIcons.x24.LabelPercentFilled: ImageVector
	get() {
		// Only the first read sees null and builds the vector; every later read returns here with
		// the stored instance.
		if (_labelPercentFilled != null) {
			return _labelPercentFilled!!
		}
		// The viewport matches the dp size, so path coordinates map one to one onto dp at the
		// default size.
		_labelPercentFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LabelPercentFilled",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24.0f,
			viewportHeight = 24.0f
		).apply {
			// EvenOdd fill lets each inner subpath drawn inside the outline count as a hole, so
			// the bar and circles show through instead of being filled black. The black fill is
			// usually replaced by the tint that Icon applies.
			path(
				fill = SolidColor(Color(0xFF000000)),
				fillAlpha = 1.0f,
				stroke = null,
				strokeAlpha = 1.0f,
				strokeLineWidth = 0.0f,
				strokeLineCap = StrokeCap.Butt,
				strokeLineJoin = StrokeJoin.Miter,
				strokeLineMiter = 4.0f,
				pathFillType = PathFillType.EvenOdd
			) {
				// The outline alternates straight edges with short curves at the lobes, running
				// from the top at about (12, 1.5) around the badge and back to the same start
				// point.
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
				// A bar from about (15, 9) to (9, 15), with curves that round both ends, runs from
				// upper right to lower left across the centre.
				moveTo(15.7071f, 9.70711f)
				curveTo(16.0977f, 9.31659f, 16.0977f, 8.68342f, 15.7071f, 8.2929f)
				curveTo(15.3166f, 7.90237f, 14.6835f, 7.90237f, 14.2929f, 8.2929f)
				lineTo(8.29293f, 14.2929f)
				curveTo(7.9024f, 14.6834f, 7.9024f, 15.3166f, 8.29293f, 15.7071f)
				curveTo(8.68345f, 16.0976f, 9.31662f, 16.0976f, 9.70714f, 15.7071f)
				lineTo(15.7071f, 9.70711f)
				close()
				// A circle of radius 1.5 centred at (9.5, 9.5), drawn as four quarter curves.
				moveTo(11f, 9.5f)
				curveTo(11f, 10.3284f, 10.3285f, 11f, 9.50003f, 11f)
				curveTo(8.67161f, 11f, 8.00003f, 10.3284f, 8.00003f, 9.5f)
				curveTo(8.00003f, 8.67158f, 8.67161f, 8f, 9.50003f, 8f)
				curveTo(10.3285f, 8f, 11f, 8.67158f, 11f, 9.5f)
				close()
				// The matching circle of radius 1.5 centred at (14.5, 14.5), on the other side of
				// the bar.
				moveTo(14.5f, 16f)
				curveTo(15.3285f, 16f, 16f, 15.3284f, 16f, 14.5f)
				curveTo(16f, 13.6716f, 15.3285f, 13f, 14.5f, 13f)
				curveTo(13.6716f, 13f, 13f, 13.6716f, 13f, 14.5f)
				curveTo(13f, 15.3284f, 13.6716f, 16f, 14.5f, 16f)
				close()
			}
		}.build()

		// The field was set just above, so the non-null assertion cannot fail on this path.
		return _labelPercentFilled!!
	}

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.LabelPercentFilled, contentDescription = null)
    }
}

/**
 * This field holds the cache; it is private to this file, so only the getter above reads or sets
 * it.
 */
private var _labelPercentFilled: ImageVector? = null
