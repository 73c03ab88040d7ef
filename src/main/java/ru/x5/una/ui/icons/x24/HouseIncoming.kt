/*
 * Supplies a second 24-by-24 vector icon on UnaIcons.x24, using the same lazy pattern as Home. A
 * private file-level variable holds the built ImageVector. The extension getter fills that
 * variable on first access and returns it unchanged afterward. The file-private preview composable
 * reads the property inside UnaThemeV2, so it goes through that cache too.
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
 * Returns the cached instance when one exists; otherwise it falls through and builds the vector
 * once.
 */
public val UnaIcons.x24.HouseIncoming: ImageVector get() {
	val current = _houseIncoming
	if (current != null) return current
	// The builder name is a plain label string, while the 24-unit viewport over 24dp keeps a 1:1
	// mapping between path units and dp at default size.
	val result = ImageVector.Builder(
		name = "ru.x5.una.ui.theme.v2.UnaThemeV2.HouseIncoming",
		defaultWidth = 24.0.dp,
		defaultHeight = 24.0.dp,
		viewportWidth = 24.0f,
		viewportHeight = 24.0f,
	).apply {
		// Black fill with no stroke; with EvenOdd, an area enclosed by both subpaths would show as
		// a hole instead of being filled.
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
			// First closed subpath, ended by close() back to this point.
			moveTo(11.3861f, 2.21065f)
			curveTo(11.7472f, 1.92978f, 12.2529f, 1.92978f, 12.614f, 2.21065f)
			lineTo(21.614f, 9.21065f)
			curveTo(22.0499f, 9.54972f, 22.1285f, 10.178f, 21.7894f, 10.6139f)
			curveTo(21.4503f, 11.0499f, 20.8221f, 11.1284f, 20.3861f, 10.7894f)
			lineTo(20.0f, 10.489f)
			verticalLineTo(20.0f)
			curveTo(20.0f, 21.1046f, 19.1046f, 22.0f, 18.0f, 22.0f)
			lineTo(13.0f, 22.0f)
			curveTo(12.4477f, 22.0f, 12.0f, 21.5523f, 12.0f, 21.0f)
			curveTo(12.0f, 20.4477f, 12.4477f, 20.0f, 13.0f, 20.0f)
			lineTo(18.0f, 20.0f)
			verticalLineTo(9.0f)
			curveTo(18.0f, 8.9782f, 18.0007f, 8.95656f, 18.0021f, 8.93511f)
			lineTo(12.0f, 4.26686f)
			lineTo(8.11398f, 7.28935f)
			curveTo(7.67803f, 7.62842f, 7.04976f, 7.54989f, 6.71069f, 7.11394f)
			curveTo(6.37162f, 6.67799f, 6.45015f, 6.04972f, 6.8861f, 5.71065f)
			lineTo(11.3861f, 2.21065f)
			close()
			// Separate second subpath; the fresh moveTo keeps it from being joined to the first
			// outline.
			moveTo(3.0f, 13.0f)
			curveTo(2.44772f, 13.0f, 2.0f, 13.4477f, 2.0f, 14.0f)
			curveTo(2.0f, 14.5523f, 2.44772f, 15.0f, 3.0f, 15.0f)
			lineTo(9.58579f, 15.0f)
			lineTo(8.29289f, 16.2929f)
			curveTo(7.90237f, 16.6834f, 7.90237f, 17.3166f, 8.29289f, 17.7071f)
			curveTo(8.68342f, 18.0976f, 9.31658f, 18.0976f, 9.70711f, 17.7071f)
			lineTo(12.7071f, 14.7071f)
			curveTo(13.0976f, 14.3166f, 13.0976f, 13.6834f, 12.7071f, 13.2929f)
			lineTo(9.70711f, 10.2929f)
			curveTo(9.31658f, 9.90237f, 8.68342f, 9.90237f, 8.29289f, 10.2929f)
			curveTo(7.90237f, 10.6834f, 7.90237f, 11.3166f, 8.29289f, 11.7071f)
			lineTo(9.58579f, 13.0f)
			horizontalLineTo(3.0f)
			close()
		}
	}.build()
	// Caches the result so that repeated reads, such as on recomposition, do not rebuild the path
	// data.
	_houseIncoming = result
	return result
}

/**
 * Backing cache for the getter above; it starts as null and is assigned only there.
 */
private var _houseIncoming: ImageVector? = null

/**
 * File-private preview, so it does not clash with the same-named preview in Home.kt; it shows the
 * icon inside the theme with no content description.
 */
@Composable
private fun IconPreview() {
	UnaThemeV2 {
		Image(imageVector = UnaIcons.x24.HouseIncoming, contentDescription = null)
	}
}
