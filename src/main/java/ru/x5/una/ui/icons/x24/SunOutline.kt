/*
 * Provides a 24 by 24 sun icon as an ImageVector: a ring centred at (12, 12) with eight rounded
 * rays around it, all drawn as one black path. The getter builds the vector on its first read and
 * stores it in the private file-level field. Every later read returns that same instance. The
 * preview composable reads the property inside UnaThemeV2 and draws it through Icon with a red
 * tint.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.SunOutline: ImageVector
  get() {
    // A non-null field means the vector was already built, so returning it here skips rebuilding
    // the whole path on every read.
    if (_sunOutline != null) {
      return _sunOutline!!
    }
    // The viewport matches the 24dp default size, so at default size one path unit maps to one dp.
    _sunOutline = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.SunOutline", defaultWidth =
        24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // EvenOdd decides which overlapping subpaths paint: a point inside an odd number of them is
      // filled. The black fill only shows where no tint is applied.
      path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
        // Top ray is a 2-wide bar from y 1 to 5 with round ends. The control points 0.5523 units
        // off each end approximate quarter circles of radius 1.
        moveTo(12.0f, 1.0f)
        curveTo(12.5523f, 1.0f, 13.0f, 1.44772f, 13.0f, 2.0f)
        verticalLineTo(4.0f)
        curveTo(13.0f, 4.55228f, 12.5523f, 5.0f, 12.0f, 5.0f)
        curveTo(11.4477f, 5.0f, 11.0f, 4.55228f, 11.0f, 4.0f)
        verticalLineTo(2.0f)
        curveTo(11.0f, 1.44772f, 11.4477f, 1.0f, 12.0f, 1.0f)
        close()
        // Inner circle of radius 4. With the radius-6 circle below, EvenOdd turns the pair into a
        // ring: (12, 12) lies inside both, count 2, so it stays empty, while (12, 7) lies only
        // inside the outer one, count 1, so it is filled.
        moveTo(12.0f, 8.0f)
        curveTo(9.79087f, 8.0f, 8.0f, 9.79086f, 8.0f, 12.0f)
        curveTo(8.0f, 14.2091f, 9.79087f, 16.0f, 12.0f, 16.0f)
        curveTo(14.2091f, 16.0f, 16.0f, 14.2091f, 16.0f, 12.0f)
        curveTo(16.0f, 9.79086f, 14.2091f, 8.0f, 12.0f, 8.0f)
        close()
        // Outer circle of radius 6, bounding the ring.
        moveTo(6.0f, 12.0f)
        curveTo(6.0f, 8.68629f, 8.6863f, 6.0f, 12.0f, 6.0f)
        curveTo(15.3137f, 6.0f, 18.0f, 8.68629f, 18.0f, 12.0f)
        curveTo(18.0f, 15.3137f, 15.3137f, 18.0f, 12.0f, 18.0f)
        curveTo(8.6863f, 18.0f, 6.0f, 15.3137f, 6.0f, 12.0f)
        close()
        // Bottom ray, mirroring the top one from y 19 to 23.
        moveTo(13.0f, 20.0f)
        curveTo(13.0f, 19.4477f, 12.5523f, 19.0f, 12.0f, 19.0f)
        curveTo(11.4477f, 19.0f, 11.0f, 19.4477f, 11.0f, 20.0f)
        verticalLineTo(22.0f)
        curveTo(11.0f, 22.5523f, 11.4477f, 23.0f, 12.0f, 23.0f)
        curveTo(12.5523f, 23.0f, 13.0f, 22.5523f, 13.0f, 22.0f)
        verticalLineTo(20.0f)
        close()
        // Lower-right diagonal ray. The next three diagonal subpaths repeat this rounded bar in
        // the other corners.
        moveTo(19.7782f, 19.7782f)
        curveTo(19.3876f, 20.1687f, 18.7545f, 20.1687f, 18.364f, 19.7782f)
        lineTo(16.9497f, 18.364f)
        curveTo(16.5592f, 17.9734f, 16.5592f, 17.3403f, 16.9497f, 16.9497f)
        curveTo(17.3403f, 16.5592f, 17.9734f, 16.5592f, 18.364f, 16.9497f)
        lineTo(19.7782f, 18.364f)
        curveTo(20.1687f, 18.7545f, 20.1687f, 19.3876f, 19.7782f, 19.7782f)
        close()
        moveTo(5.63604f, 7.05025f)
        curveTo(6.02656f, 7.44078f, 6.65973f, 7.44078f, 7.05025f, 7.05025f)
        curveTo(7.44078f, 6.65973f, 7.44078f, 6.02656f, 7.05025f, 5.63604f)
        lineTo(5.63604f, 4.22183f)
        curveTo(5.24551f, 3.8313f, 4.61235f, 3.8313f, 4.22183f, 4.22183f)
        curveTo(3.8313f, 4.61235f, 3.8313f, 5.24551f, 4.22183f, 5.63604f)
        lineTo(5.63604f, 7.05025f)
        close()
        // Right ray from x 19 to 23, centred on y 11.9999 rather than exactly 12.
        moveTo(23.0f, 11.9999f)
        curveTo(23.0f, 12.5522f, 22.5523f, 12.9999f, 22.0f, 12.9999f)
        horizontalLineTo(20.0f)
        curveTo(19.4477f, 12.9999f, 19.0f, 12.5522f, 19.0f, 11.9999f)
        curveTo(19.0f, 11.4476f, 19.4477f, 10.9999f, 20.0f, 10.9999f)
        horizontalLineTo(22.0f)
        curveTo(22.5523f, 10.9999f, 23.0f, 11.4476f, 23.0f, 11.9999f)
        close()
        // Left ray from x 1 to 5, in the same rounded form as the right one.
        moveTo(4.0f, 12.9999f)
        curveTo(4.55228f, 12.9999f, 5.0f, 12.5522f, 5.0f, 11.9999f)
        curveTo(5.0f, 11.4476f, 4.55228f, 10.9999f, 4.0f, 10.9999f)
        horizontalLineTo(2.0f)
        curveTo(1.44772f, 10.9999f, 1.0f, 11.4476f, 1.0f, 11.9999f)
        curveTo(1.0f, 12.5522f, 1.44772f, 12.9999f, 2.0f, 12.9999f)
        horizontalLineTo(4.0f)
        close()
        moveTo(19.7782f, 4.22192f)
        curveTo(20.1687f, 4.61245f, 20.1687f, 5.24561f, 19.7782f, 5.63614f)
        lineTo(18.364f, 7.05035f)
        curveTo(17.9734f, 7.44087f, 17.3403f, 7.44087f, 16.9498f, 7.05035f)
        curveTo(16.5592f, 6.65983f, 16.5592f, 6.02666f, 16.9498f, 5.63614f)
        lineTo(18.364f, 4.22192f)
        curveTo(18.7545f, 3.8314f, 19.3877f, 3.8314f, 19.7782f, 4.22192f)
        close()
        moveTo(7.05026f, 18.3641f)
        curveTo(7.44078f, 17.9735f, 7.44078f, 17.3404f, 7.05026f, 16.9498f)
        curveTo(6.65973f, 16.5593f, 6.02657f, 16.5593f, 5.63604f, 16.9498f)
        lineTo(4.22183f, 18.3641f)
        curveTo(3.83131f, 18.7546f, 3.83131f, 19.3877f, 4.22183f, 19.7783f)
        curveTo(4.61236f, 20.1688f, 5.24552f, 20.1688f, 5.63604f, 19.7783f)
        lineTo(7.05026f, 18.3641f)
        close()
      }
    }
    .build()
    // The field was assigned just above, so the non-null assertion holds here.
    return _sunOutline!!
  }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var _sunOutline: ImageVector? = null

// Предпросмотр изображения
@Preview(widthDp = 20, heightDp = 20, backgroundColor = 0xFFFFFFFF, showBackground = true)
@Composable
private fun IconPreview() {
  // The red tint passed to Icon is drawn instead of the black path fill. The null content
  // description gives the icon no accessibility label.
  UnaThemeV2 {
    Icon(UnaIcons.x24.SunOutline, null, tint = Color.Red)
  }
}
