/*
 * Supplies a 24-by-24 vector icon as an extension property on UnaIcons.x24. The getter builds the
 * ImageVector on its first read and stores it in a private file-level variable, so later reads
 * reuse the same instance. That getter is the only code that writes the cache. The preview
 * composable reads the property inside UnaThemeV2, so it goes through the same cache path.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Checks the cache first: a null value means the icon has not been built yet, so construction runs
 * then, and every later read finds a non-null value and returns early.
 */
public val UnaIcons.x24.Home: ImageVector get() {
	val current = _home
	if (current != null) return current
	// Viewport and default size are both 24, so one path unit equals one dp at default size; drawn
	// at 48dp instead, the coordinate 12.0 lands at 24dp.
	val result = ImageVector.Builder(
		name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Home",
		defaultWidth = 24.0.dp,
		defaultHeight = 24.0.dp,
		viewportWidth = 24.0f,
		viewportHeight = 24.0f,
	).apply {
		// Opaque black solid fill with a null stroke, so the stroke width, cap, join and miter
		// settings draw nothing; EvenOdd leaves any area covered by both subpaths unfilled rather
		// than doubly filled.
		path(
			fill = SolidColor(Color(0xFF000000)),
			fillAlpha = 1.0f,
			stroke = null,
			strokeAlpha = 1.0f,
			strokeLineWidth = 0.0f,
			strokeLineCap = DefaultStrokeLineCap,
			strokeLineJoin = DefaultStrokeLineJoin,
			strokeLineMiter = 4.0f,
			pathFillType = PathFillType.EvenOdd,
		) {
			// First closed subpath; the close() that ends it joins the last point back to this
			// start point.
			moveTo(12.614f, 2.21065f)
			curveTo(12.2529f, 1.92978f, 11.7472f, 1.92978f, 11.3861f, 2.21065f)
			lineTo(2.3861f, 9.21065f)
			curveTo(1.95016f, 9.54972f, 1.87162f, 10.178f, 2.21069f, 10.6139f)
			curveTo(2.54976f, 11.0499f, 3.17804f, 11.1284f, 3.61399f, 10.7894f)
			lineTo(12.0f, 4.26686f)
			lineTo(20.3861f, 10.7894f)
			curveTo(20.8221f, 11.1284f, 21.4503f, 11.0499f, 21.7894f, 10.6139f)
			curveTo(22.1285f, 10.178f, 22.0499f, 9.54972f, 21.614f, 9.21065f)
			lineTo(12.614f, 2.21065f)
			close()
			// Second closed subpath, begun with its own moveTo so it is not joined to the first.
			moveTo(20.0001f, 13.0f)
			curveTo(20.0001f, 12.4477f, 19.5524f, 12.0f, 19.0001f, 12.0f)
			curveTo(18.4478f, 12.0f, 18.0001f, 12.4477f, 18.0001f, 13.0f)
			verticalLineTo(20.0f)
			horizontalLineTo(15.0001f)
			lineTo(15.0001f, 16.0f)
			curveTo(15.0001f, 14.8954f, 14.1047f, 14.0f, 13.0001f, 14.0f)
			horizontalLineTo(12.0001f)
			lineTo(11.0001f, 14.0f)
			curveTo(9.89552f, 14.0f, 9.00009f, 14.8954f, 9.00009f, 16.0f)
			lineTo(9.00009f, 20.0f)
			horizontalLineTo(6.00009f)
			lineTo(6.00009f, 13.0f)
			curveTo(6.00009f, 12.4477f, 5.55238f, 12.0f, 5.00009f, 12.0f)
			curveTo(4.44781f, 12.0f, 4.00009f, 12.4477f, 4.00009f, 13.0f)
			lineTo(4.00009f, 20.0f)
			curveTo(4.00009f, 21.1046f, 4.89552f, 22.0f, 6.00009f, 22.0f)
			horizontalLineTo(9.00009f)
			curveTo(10.1047f, 22.0f, 11.0001f, 21.1046f, 11.0001f, 20.0f)
			verticalLineTo(16.0f)
			horizontalLineTo(12.0001f)
			horizontalLineTo(13.0001f)
			lineTo(13.0001f, 20.0f)
			curveTo(13.0001f, 21.1046f, 13.8955f, 22.0f, 15.0001f, 22.0f)
			horizontalLineTo(18.0001f)
			curveTo(19.1047f, 22.0f, 20.0001f, 21.1046f, 20.0001f, 20.0f)
			verticalLineTo(13.0f)
			close()
		}
	}.build()
	// Stores the built vector before returning it, so the next read skips the builder entirely.
	_home = result
	return result
}

/**
 * Stays null until the getter first runs, and only that getter assigns it.
 */
private var _home: ImageVector? = null

/**
 * Renders the icon inside the theme with a null contentDescription, which marks the image as
 * decorative for accessibility services.
 */
@Composable
private fun IconPreview() {
	UnaThemeV2 {
		Image(imageVector = UnaIcons.x24.Home, contentDescription = null)
	}
}
