/*
 * Builds a 24×24 fast-forward icon from two filled, round-cornered right-pointing triangles and
 * caches it in a file-private variable, so the vector is constructed on first read and reused
 * afterwards. A preview renders it inside the app theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x24.PlayerRewindForward: ImageVector
	get() {
		// Later reads return the instance cached by the first read instead of rebuilding the
		// paths.
		if (_playerRewindForward != null) return _playerRewindForward!!
		// Viewport and default size are both 24, so one path unit equals one dp.
		_playerRewindForward = ImageVector.Builder(
			name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PlayerRewindForward",
			defaultWidth = 24.dp, defaultHeight = 24.dp,
			viewportWidth = 24f, viewportHeight = 24f
		).apply {
			// Right triangle: flat left edge at x=12 from y≈6.9 to y≈17.2, with its tip near
			// (21.3, 12.3). The cubic curves round each corner.
			path(
				fill = SolidColor(Color(0xFF000000))
			) {
				moveTo(12f, 17.1856f)
				verticalLineTo(6.92337f)
				curveTo(12f, 6.11381f, 12.9118f, 5.63979f, 13.5744f, 6.10482f)
				lineTo(21.2711f, 11.506f)
				curveTo(21.8555f, 11.9161f, 21.8343f, 12.7888f, 21.2307f, 13.1701f)
				lineTo(13.534f, 18.0311f)
				curveTo(12.8681f, 18.4517f, 12f, 17.9732f, 12f, 17.1856f)
				close()
			}
			// The same outline shifted 9 units left (21.27 becomes 12.27), so its tip slightly
			// overlaps the right triangle's flat edge at x=12.
			path(
				fill = SolidColor(Color(0xFF000000))
			) {
				moveTo(3f, 17.1856f)
				verticalLineTo(6.92337f)
				curveTo(3f, 6.11381f, 3.91176f, 5.63979f, 4.57443f, 6.10482f)
				lineTo(12.2711f, 11.506f)
				curveTo(12.8555f, 11.9161f, 12.8343f, 12.7888f, 12.2307f, 13.1701f)
				lineTo(4.53399f, 18.0311f)
				curveTo(3.86812f, 18.4517f, 3f, 17.9732f, 3f, 17.1856f)
				close()
			}
		}.build()
		return _playerRewindForward!!
	}

/**
 * Null until the first read of the getter assigns it.
 */
private var _playerRewindForward: ImageVector? = null

@Composable
@Preview(showBackground = true, backgroundColor = 0xFF000000)
private fun IconPreview() = UnaThemeV2 {
	Icon(modifier = Modifier.size(24.dp), imageVector = UnaIcons.x24.PlayerRewindForward, contentDescription = null)
}
