/*
 * Supplies a 16 by 16 dp store icon as a lazily built ImageVector extension property on
 * UnaIcons.x16. The getter checks the file-private _store cache. Only when that cache is empty
 * does it build the vector from one black-filled path and store it. It then returns the cached
 * value, so later reads get the same instance. IconPreview renders the icon inside UnaThemeV2 for
 * the tooling preview.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

val UnaIcons.x16.Store: ImageVector
  get() {
    // A non-null cache means the vector was already built, so returning it here skips rebuilding
    // the path data on every read.
    if (_store != null) {
      return _store!!
    }
    // Viewport and default size are both 16, so one path unit maps to one dp; for example, x 14.93
    // lands 14.93 dp from the left edge at the default size.
    _store = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Store",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
      // One path holds every subpath, and no fill type is given, so the builder's default applies.
      // Each moveTo through close below is one closed subpath in the same black fill.
      path(
          fill = SolidColor(Color(0xFF000000))
      ) {
        // Outer outline: the awning runs from y 2 down to about y 8, then the body runs down to y
        // 14 between x about 1.70 and 14.30, with the curves rounding the corners.
        moveTo(14.9307f, 5.92667f)
        lineTo(14.1955f, 3.01333f)
        curveTo(14.0414f, 2.41333f, 13.4953f, 2.0f, 12.8581f, 2.0f)
        horizontalLineTo(3.13193f)
        curveTo(2.50173f, 2.0f, 1.94855f, 2.42f, 1.8015f, 3.01333f)
        lineTo(1.06627f, 5.92667f)
        curveTo(0.898212f, 6.60667f, 1.05226f, 7.3f, 1.50041f, 7.84667f)
        curveTo(1.55642f, 7.92f, 1.63345f, 7.97333f, 1.69647f, 8.04f)
        verticalLineTo(12.6667f)
        curveTo(1.69647f, 13.4f, 2.32667f, 14.0f, 3.09692f, 14.0f)
        horizontalLineTo(12.9001f)
        curveTo(13.6703f, 14.0f, 14.3005f, 13.4f, 14.3005f, 12.6667f)
        verticalLineTo(8.04f)
        curveTo(14.3635f, 7.98f, 14.4406f, 7.92f, 14.4966f, 7.85333f)
        curveTo(14.9447f, 7.30667f, 15.1058f, 6.60667f, 14.9307f, 5.92667f)
        close()
        // Rightmost awning segment, spanning x about 11.49 to 13.57 and y 3.33 to 7.33.
        moveTo(12.8371f, 3.32667f)
        lineTo(13.5723f, 6.24f)
        curveTo(13.6423f, 6.52f, 13.5793f, 6.8f, 13.3972f, 7.02f)
        curveTo(13.2992f, 7.14f, 13.0891f, 7.33333f, 12.739f, 7.33333f)
        curveTo(12.3119f, 7.33333f, 11.9408f, 7.00667f, 11.8917f, 6.57333f)
        lineTo(11.4856f, 3.33333f)
        lineTo(12.8371f, 3.32667f)
        close()
        // Second segment from the right, spanning x 8.70 to about 10.45 over the same y range.
        moveTo(8.69872f, 3.33333f)
        horizontalLineTo(10.0712f)
        lineTo(10.4493f, 6.34667f)
        curveTo(10.4843f, 6.60667f, 10.4003f, 6.86667f, 10.2182f, 7.06f)
        curveTo(10.0642f, 7.23333f, 9.84009f, 7.33333f, 9.553f, 7.33333f)
        curveTo(9.08385f, 7.33333f, 8.69872f, 6.94f, 8.69872f, 6.46f)
        verticalLineTo(3.33333f)
        close()
        // Third segment, spanning x about 5.54 to 7.30.
        moveTo(5.54071f, 6.34667f)
        lineTo(5.92583f, 3.33333f)
        horizontalLineTo(7.29827f)
        verticalLineTo(6.46f)
        curveTo(7.29827f, 6.94f, 6.91315f, 7.33333f, 6.39498f, 7.33333f)
        curveTo(6.1569f, 7.33333f, 5.93983f, 7.23333f, 5.77178f, 7.06f)
        curveTo(5.59672f, 6.86667f, 5.5127f, 6.60667f, 5.54071f, 6.34667f)
        close()
        // Leftmost segment, spanning x about 2.42 to 4.51.
        moveTo(2.4247f, 6.24f)
        lineTo(3.13193f, 3.33333f)
        horizontalLineTo(4.51137f)
        lineTo(4.10524f, 6.57333f)
        curveTo(4.04923f, 7.00667f, 3.68511f, 7.33333f, 3.25797f, 7.33333f)
        curveTo(2.91486f, 7.33333f, 2.69779f, 7.14f, 2.60676f, 7.02f)
        curveTo(2.4177f, 6.80667f, 2.35468f, 6.52f, 2.4247f, 6.24f)
        close()
        // Lower panel, spanning x 3.10 to 12.91 and y about 8.03 to 12.67. Its top edge curves
        // through the points at x 4.83, 8.01 and 11.18, which line up with the gaps between the
        // segments above.
        moveTo(3.09692f, 12.6667f)
        verticalLineTo(8.64667f)
        curveTo(3.15294f, 8.65333f, 3.20195f, 8.66667f, 3.25797f, 8.66667f)
        curveTo(3.86717f, 8.66667f, 4.42035f, 8.42667f, 4.82648f, 8.03333f)
        curveTo(5.24661f, 8.43333f, 5.80679f, 8.66667f, 6.444f, 8.66667f)
        curveTo(7.05319f, 8.66667f, 7.59937f, 8.42667f, 8.0055f, 8.04667f)
        curveTo(8.41863f, 8.42667f, 8.97881f, 8.66667f, 9.60901f, 8.66667f)
        curveTo(10.1972f, 8.66667f, 10.7574f, 8.43333f, 11.1775f, 8.03333f)
        curveTo(11.5837f, 8.42667f, 12.1368f, 8.66667f, 12.746f, 8.66667f)
        curveTo(12.802f, 8.66667f, 12.8511f, 8.65333f, 12.9071f, 8.64667f)
        verticalLineTo(12.6667f)
        horizontalLineTo(3.09692f)
        close()
      }
    }.build()
    // The assignment above has just set _store, so the non-null assertion holds on this path.
    return _store!!
  }
@Preview("Preview")
@Composable
private fun IconPreview() {
  // Shows the icon under UnaThemeV2. Because contentDescription is null, accessibility services
  // get no label for this image.
  UnaThemeV2 {
    Image(imageVector = UnaIcons.x16.Store, contentDescription = null)
  }
}

/**
 * Backing cache for the Store getter; it starts null and is filled on the first read.
 */
private var _store: ImageVector? = null
