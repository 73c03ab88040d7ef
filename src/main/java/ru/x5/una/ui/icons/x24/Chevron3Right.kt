/*
 * Defines a 24 by 24 icon of three right-pointing chevrons as an extension property on
 * UnaIcons.x24, along with a design-time preview. On first access the getter builds the
 * ImageVector and stores it in a private top-level variable, and every later read returns that
 * instance. The path holds three closed subpaths, each a rounded chevron whose apex lies on y = 12
 * at x 10.71, 15.71 and 20.71. The preview draws the icon with the material3 Icon inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.Chevron3Right: ImageVector
  get() {
    // Once the cache is filled, the build below is skipped.
    if (_chevron3Right != null) {
      return _chevron3Right!!
    }
    // The 24-unit viewport equals the 24 dp default size, so path coordinates map one-to-one onto
    // dp at that size.
    _chevron3Right = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Chevron3Right", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // The black fill is replaced by the tint that material3 Icon applies by default.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
          pathFillType = EvenOdd) {
        // The first chevron starts at its upper outer tip and runs counter-clockwise, with curveTo
        // rounding each corner.
        moveTo(5.70711f, 6.29286f)
        curveTo(5.31658f, 5.90234f, 4.68342f, 5.90234f, 4.29289f, 6.29286f)
        curveTo(3.90237f, 6.68339f, 3.90237f, 7.31655f, 4.29289f, 7.70708f)
        lineTo(8.58579f, 12.0f)
        lineTo(4.29289f, 16.2929f)
        curveTo(3.90237f, 16.6834f, 3.90237f, 17.3166f, 4.29289f, 17.7071f)
        curveTo(4.68342f, 18.0976f, 5.31658f, 18.0976f, 5.70711f, 17.7071f)
        lineTo(10.7071f, 12.7071f)
        curveTo(11.0976f, 12.3166f, 11.0976f, 11.6834f, 10.7071f, 11.2929f)
        lineTo(5.70711f, 6.29286f)
        close()
        // The second and third chevrons use the same outline, shifted right by 3.59 and then 5
        // units from the first.
        moveTo(9.29289f, 6.29286f)
        curveTo(9.68342f, 5.90234f, 10.3166f, 5.90234f, 10.7071f, 6.29286f)
        lineTo(15.7071f, 11.2929f)
        curveTo(16.0976f, 11.6834f, 16.0976f, 12.3166f, 15.7071f, 12.7071f)
        lineTo(10.7071f, 17.7071f)
        curveTo(10.3166f, 18.0976f, 9.68342f, 18.0976f, 9.29289f, 17.7071f)
        curveTo(8.90237f, 17.3166f, 8.90237f, 16.6834f, 9.29289f, 16.2929f)
        // The inner notch vertex sits about 2.12 units left of the apex at (15.71, 12).
        lineTo(13.5858f, 12.0f)
        lineTo(9.29289f, 7.70708f)
        curveTo(8.90237f, 7.31655f, 8.90237f, 6.68339f, 9.29289f, 6.29286f)
        close()
        moveTo(14.2929f, 6.29286f)
        curveTo(14.6834f, 5.90234f, 15.3166f, 5.90234f, 15.7071f, 6.29286f)
        lineTo(20.7071f, 11.2929f)
        curveTo(21.0976f, 11.6834f, 21.0976f, 12.3166f, 20.7071f, 12.7071f)
        lineTo(15.7071f, 17.7071f)
        curveTo(15.3166f, 18.0976f, 14.6834f, 18.0976f, 14.2929f, 17.7071f)
        curveTo(13.9024f, 17.3166f, 13.9024f, 16.6834f, 14.2929f, 16.2929f)
        lineTo(18.5858f, 12.0f)
        lineTo(14.2929f, 7.70708f)
        curveTo(13.9024f, 7.31655f, 13.9024f, 6.68339f, 14.2929f, 6.29286f)
        close()
      }
    }.build()
    return _chevron3Right!!
  }

/**
 * Starts null and keeps the first built vector for later reads.
 */
private var _chevron3Right: ImageVector? = null

/**
 * Previews inside UnaThemeV2 so the icon picks up that theme's content colour.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(imageVector = UnaIcons.x24.Chevron3Right, contentDescription = null)
    }
}
