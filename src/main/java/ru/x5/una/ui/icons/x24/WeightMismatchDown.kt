/*
 * Defines a 24 dp vector icon as an extension property on UnaIcons.x24, drawn from four filled
 * subpaths in a 24×24 viewport. The icon is built lazily on first read and cached in a
 * file-private variable, so later reads return the same ImageVector. A private composable preview
 * renders it inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built icon once the getter has run; null means it has not been built yet.
 */
private var _weightMismatchDown: ImageVector? = null

val UnaIcons.x24.WeightMismatchDown: ImageVector
	get() {
		// On every read after the first, the stored instance is returned without rebuilding the
		// paths.
		if (_weightMismatchDown != null) {
			return _weightMismatchDown!!
		}
		// The viewport matches the default size, so one path unit is one dp at 24 dp and scales
		// proportionally at other sizes.
		_weightMismatchDown = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.WeightMismatchDown", defaultWidth =
		24.dp, defaultHeight = 24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
			// With EvenOdd filling, a subpath that lies inside another subpath is cut out as a
			// hole rather than filled.
			path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
				moveTo(8.42278f, 10.1468f)
				lineTo(8.93478f, 9.61672f)
				lineTo(10.3034f, 11.8287f)
				horizontalLineTo(11.9379f)
				lineTo(9.84555f, 8.61264f)
				lineTo(11.7705f, 6.31397f)
				horizontalLineTo(10.0622f)
				lineTo(8.69847f, 7.97044f)
				lineTo(8.42278f, 8.33741f)
				verticalLineTo(4.0f)
				horizontalLineTo(7.0f)
				verticalLineTo(11.8287f)
				horizontalLineTo(8.42278f)
				verticalLineTo(10.1468f)
				close()
				moveTo(12.712f, 6.98675f)
				curveTo(12.3247f, 7.50323f, 12.1311f, 8.18451f, 12.1311f, 9.03058f)
				verticalLineTo(9.09174f)
				curveTo(12.1311f, 9.94801f, 12.328f, 10.6361f, 12.7218f, 11.156f)
				curveTo(13.119f, 11.6724f, 13.6375f, 11.9307f, 14.2775f, 11.9307f)
				curveTo(14.8125f, 11.9307f, 15.2441f, 11.7387f, 15.5723f, 11.3547f)
				verticalLineTo(11.6504f)
				curveTo(15.5723f, 12.0343f, 15.4673f, 12.3299f, 15.2572f, 12.5372f)
				curveTo(15.0472f, 12.7479f, 14.7534f, 12.8532f, 14.376f, 12.8532f)
				curveTo(13.8705f, 12.8532f, 13.4406f, 12.6476f, 13.0861f, 12.2365f)
				lineTo(12.456f, 13.1335f)
				curveTo(12.6463f, 13.3884f, 12.927f, 13.5957f, 13.2978f, 13.7554f)
				curveTo(13.6687f, 13.9185f, 14.0494f, 14.0f, 14.44f, 14.0f)
				curveTo(14.9553f, 14.0f, 15.4049f, 13.9066f, 15.7889f, 13.7197f)
				curveTo(16.1729f, 13.5328f, 16.4699f, 13.261f, 16.68f, 12.9042f)
				curveTo(16.8933f, 12.5474f, 17.0f, 12.1278f, 17.0f, 11.6453f)
				verticalLineTo(6.31397f)
				horizontalLineTo(15.7101f)
				lineTo(15.6511f, 6.83384f)
				curveTo(15.3261f, 6.4193f, 14.8716f, 6.21203f, 14.2874f, 6.21203f)
				curveTo(13.6277f, 6.21203f, 13.1025f, 6.47027f, 12.712f, 6.98675f)
				close()
				// This outline sits within the bounds of the previous subpath (about 13.55–15.57
				// by 7.4–10.74, inside 12.13–17 by 6.21–14), so even-odd filling leaves it as a
				// hole.
				moveTo(13.8443f, 10.315f)
				curveTo(13.6507f, 10.0296f, 13.5538f, 9.6371f, 13.5538f, 9.13761f)
				curveTo(13.5538f, 8.56337f, 13.6507f, 8.13184f, 13.8443f, 7.84302f)
				curveTo(14.0412f, 7.5542f, 14.3103f, 7.40979f, 14.6517f, 7.40979f)
				curveTo(15.0751f, 7.40979f, 15.3819f, 7.57798f, 15.5723f, 7.91437f)
				verticalLineTo(10.2334f)
				curveTo(15.3852f, 10.5698f, 15.0751f, 10.738f, 14.6418f, 10.738f)
				curveTo(14.3038f, 10.738f, 14.0379f, 10.597f, 13.8443f, 10.315f)
				close()
				// A downward-pointing chevron with rounded ends, whose tip sits near the bottom
				// centre at about x 12, y 20.6.
				moveTo(12.45f, 20.6f)
				curveTo(12.1833f, 20.8f, 11.8166f, 20.8f, 11.55f, 20.6f)
				lineTo(7.54999f, 17.6f)
				curveTo(7.21862f, 17.3515f, 7.15147f, 16.8814f, 7.4f, 16.55f)
				curveTo(7.64853f, 16.2186f, 8.11863f, 16.1515f, 8.45f, 16.4f)
				lineTo(12.0f, 19.0625f)
				lineTo(15.55f, 16.4f)
				curveTo(15.8814f, 16.1515f, 16.3515f, 16.2186f, 16.6f, 16.55f)
				curveTo(16.8485f, 16.8814f, 16.7814f, 17.3515f, 16.45f, 17.6f)
				lineTo(12.45f, 20.6f)
				close()
			}
		}
		.build()
		// Non-null here because the assignment above has just stored the built vector.
		return _weightMismatchDown!!
	}

/**
 * The null contentDescription tells accessibility services to treat the image as decorative.
 */
@Composable
private fun IconPreview() {
	UnaThemeV2 {
		Image(imageVector = UnaIcons.x24.WeightMismatchDown, contentDescription = null)
	}
}
