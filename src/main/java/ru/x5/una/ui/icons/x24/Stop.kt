/*
 * Builds the 24-by-24 Stop icon as a Compose ImageVector the first time the UnaIcons.x24.Stop
 * extension property is read, and keeps it in a file-private variable. Every later read returns
 * that same instance. One filled path draws a rounded octagon ring with a cross in the middle, and
 * a preview renders it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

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
 * Holds the built vector. It stays null until the getter first runs and is never cleared after
 * that.
 */
private var _stop: ImageVector? = null

public val UnaIcons.x24.Stop: ImageVector
	get() {
		// When a cached vector exists, the getter returns it without rebuilding. Only the first
		// read pays the path-building cost.
		if (_stop != null) {
			return _stop!!
		}
		// The viewport matches the 24 dp default size, so each path coordinate maps one-to-one to
		// a dp at default size.
		return ImageVector.Builder(
			name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Stop",
			defaultWidth = 24.dp,
			defaultHeight = 24.dp,
			viewportWidth = 24f,
			viewportHeight = 24f,
		).apply {
			// EvenOdd fills a point only when it lies inside an odd number of the three contours.
			// The point (3,12) is inside the outer contour only, so it is filled. The point (6,12)
			// is also inside the inner octagon, so it is left clear. The point (12,12) is inside
			// the cross as well, making three contours, so it is filled.
			path(
				fill = SolidColor(Color(0xFF000000)),
				pathFillType = PathFillType.EvenOdd
			) {
				// Outer octagon spanning 2 to 22 on both axes, with each corner rounded by a
				// curve.
				moveTo(7.56689f, 2.29289f)
				curveTo(7.75443f, 2.10536f, 8.00878f, 2f, 8.274f, 2f)
				horizontalLineTo(15.726f)
				curveTo(15.9912f, 2f, 16.2456f, 2.10536f, 16.4331f, 2.29289f)
				lineTo(21.7071f, 7.56689f)
				curveTo(21.8946f, 7.75443f, 22f, 8.00878f, 22f, 8.274f)
				verticalLineTo(15.726f)
				curveTo(22f, 15.9912f, 21.8946f, 16.2456f, 21.7071f, 16.4331f)
				lineTo(16.4331f, 21.7071f)
				curveTo(16.2456f, 21.8946f, 15.9912f, 22f, 15.726f, 22f)
				horizontalLineTo(8.274f)
				curveTo(8.00878f, 22f, 7.75443f, 21.8946f, 7.56689f, 21.7071f)
				lineTo(2.29289f, 16.4331f)
				curveTo(2.10536f, 16.2456f, 2f, 15.9912f, 2f, 15.726f)
				verticalLineTo(8.274f)
				curveTo(2f, 8.00878f, 2.10536f, 7.75443f, 2.29289f, 7.56689f)
				lineTo(7.56689f, 2.29289f)
				close()
				// Inner octagon spanning 4 to 20, which cuts the ring's hole out of the outer
				// shape.
				moveTo(8.68821f, 4f)
				lineTo(4f, 8.68821f)
				verticalLineTo(15.3118f)
				lineTo(8.68821f, 20f)
				horizontalLineTo(15.3118f)
				lineTo(20f, 15.3118f)
				verticalLineTo(8.68821f)
				lineTo(15.3118f, 4f)
				horizontalLineTo(8.68821f)
				close()
				// Diagonal cross centred on (12,12) with rounded arm ends. It sits inside both
				// octagons, so it draws as solid.
				moveTo(8.59289f, 8.59289f)
				curveTo(8.98342f, 8.20237f, 9.61658f, 8.20237f, 10.0071f, 8.59289f)
				lineTo(12f, 10.5858f)
				lineTo(13.9929f, 8.59289f)
				curveTo(14.3834f, 8.20237f, 15.0166f, 8.20237f, 15.4071f, 8.59289f)
				curveTo(15.7976f, 8.98342f, 15.7976f, 9.61658f, 15.4071f, 10.0071f)
				lineTo(13.4142f, 12f)
				lineTo(15.4071f, 13.9929f)
				curveTo(15.7976f, 14.3834f, 15.7976f, 15.0166f, 15.4071f, 15.4071f)
				curveTo(15.0166f, 15.7976f, 14.3834f, 15.7976f, 13.9929f, 15.4071f)
				lineTo(12f, 13.4142f)
				lineTo(10.0071f, 15.4071f)
				curveTo(9.61658f, 15.7976f, 8.98342f, 15.7976f, 8.59289f, 15.4071f)
				curveTo(8.20237f, 15.0166f, 8.20237f, 14.3834f, 8.59289f, 13.9929f)
				lineTo(10.5858f, 12f)
				lineTo(8.59289f, 10.0071f)
				curveTo(8.20237f, 9.61658f, 8.20237f, 8.98342f, 8.59289f, 8.59289f)
				close()
			}
		}.build().also { _stop = it }
	}

/**
 * Design-time preview only. The null content description gives the icon no accessibility label.
 */
@Preview
@Composable
private fun IconPreview() {
	UnaThemeV2 {
		Icon(UnaIcons.x24.Stop, null)
	}
}
