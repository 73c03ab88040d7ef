/*
 * Builds a 24×24 dp icon made of four rounded petals around the centre (12, 12) on first access
 * and caches it in a private file-level variable for later reads. The preview composable renders
 * it inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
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
 * The first read builds the vector; later reads return the cached instance.
 */
public val UnaIcons.x24.Perekrestok: ImageVector get() {
  if (_perekrestok != null) {
    return _perekrestok!!
  }
  // Viewport and default size are both 24, so path units equal dp at default size.
  _perekrestok = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Perekrestok", defaultWidth =
      24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
    // The four petals do not overlap, so EvenOdd fill gives the same result as nonzero fill here.
    path(fill = SolidColor(Color(0xFF000000)), stroke = null, pathFillType = PathFillType.EvenOdd) {
      // The top petal's inner point sits at (12, 10.94), about 1.06 units above the centre, which
      // leaves a gap between neighbouring petals.
      moveTo(12.0f, 10.9398f)
      lineTo(14.6186f, 8.32117f)
      curveTo(16.0641f, 6.87566f, 16.0641f, 4.53114f, 14.6186f, 3.08477f)
      curveTo(13.1723f, 1.63841f, 10.8278f, 1.63841f, 9.38225f, 3.08477f)
      curveTo(7.93588f, 4.53114f, 7.93588f, 6.87566f, 9.38225f, 8.32117f)
      lineTo(12.0f, 10.9398f)
      close()
      // The bottom petal mirrors the top one; its inner point is at (12.0009, 13.0602).
      moveTo(12.0009f, 13.0602f)
      lineTo(9.38225f, 15.6788f)
      curveTo(7.93588f, 17.1252f, 7.93588f, 19.4697f, 9.38225f, 20.9152f)
      curveTo(10.8286f, 22.3616f, 13.1731f, 22.3616f, 14.6186f, 20.9152f)
      curveTo(16.065f, 19.4697f, 16.065f, 17.1243f, 14.6186f, 15.6788f)
      lineTo(12.0009f, 13.0602f)
      close()
      // The right petal has its inner point at (13.06, 12), the same distance from the centre as
      // the others.
      moveTo(15.6788f, 14.6186f)
      lineTo(13.0602f, 12.0f)
      lineTo(15.6788f, 9.38224f)
      curveTo(17.1252f, 7.93587f, 19.4697f, 7.93587f, 20.9152f, 9.38224f)
      curveTo(22.3616f, 10.8286f, 22.3616f, 13.1731f, 20.9152f, 14.6186f)
      curveTo(19.4697f, 16.065f, 17.1252f, 16.065f, 15.6788f, 14.6186f)
      close()
      // The left petal has its inner point at (10.94, 12.0009), which completes the four-way
      // symmetry.
      moveTo(10.9398f, 12.0009f)
      lineTo(8.32117f, 9.38224f)
      curveTo(6.87566f, 7.93587f, 4.53114f, 7.93587f, 3.08477f, 9.38224f)
      curveTo(1.63841f, 10.8286f, 1.63841f, 13.1731f, 3.08477f, 14.6186f)
      curveTo(4.53114f, 16.065f, 6.87566f, 16.065f, 8.32117f, 14.6186f)
      lineTo(10.9398f, 12.0009f)
      close()
    }
  }.build()
  return _perekrestok!!
}

/**
 * Null until the getter first runs, then holds the built vector.
 */
private var _perekrestok: ImageVector? = null

/**
 * Previews the icon with no content description inside the theme.
 */
@Preview
@Composable
private fun IconPreview() {
  UnaThemeV2 {
    Image(imageVector = UnaIcons.x24.Perekrestok, contentDescription = null)
  }
}
