/*
 * Builds a 16 dp clock-style vector icon the first time HaloIcons.X16.Clock is read, caches it in
 * a file-private field and returns that same ImageVector on every later read. The drawing is one
 * black even-odd path, clipped to the viewport, made of two closed subpaths: a thick open ring and
 * a bent hand.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter's first call; after that it holds the built vector.
 */
private var _Clock: ImageVector? = null

val HaloIcons.X16.Clock: ImageVector
  get() {
    if (_Clock != null) return _Clock!!
    _Clock = ImageVector.Builder(
      name = "Small.Clock",
      defaultWidth = 16.dp,
      defaultHeight = 16.dp,
      viewportWidth = 16f,
      viewportHeight = 16f,
    ).apply {
      // Clipped to the full 16x16 viewport
      group(
        clipPathData = PathBuilder().apply {
          // Every path coordinate lies between 0.112 and 15.951, so this 0-to-16 rectangle trims
          // nothing.
          moveTo(0f, 0f)
          horizontalLineToRelative(16f)
          verticalLineToRelative(16f)
          horizontalLineToRelative(-16f)
          close()
        }.nodes,
      ) {
        path(
          fill = SolidColor(Color(0xFF000000)),
          pathFillType = PathFillType.EvenOdd,
        ) {
          // Ring: the inner edge runs clockwise at radius 6.25 around (8, 8) from (8, 1.75) to
          // (3.581, 3.581), a half-circle cap of radius 0.75 turns it, and the outer edge at
          // radius 7.75 returns to (8, 0.25), leaving a gap between the upper-left and the top.
          moveTo(8.0f, 0.25f)
          curveTo(7.586f, 0.25f, 7.25f, 0.586f, 7.25f, 1.0f)
          curveTo(7.25f, 1.414f, 7.586f, 1.75f, 8.0f, 1.75f)
          curveTo(9.446f, 1.75f, 10.847f, 2.251f, 11.965f, 3.169f)
          curveTo(13.083f, 4.086f, 13.848f, 5.363f, 14.13f, 6.781f)
          curveTo(14.412f, 8.199f, 14.194f, 9.671f, 13.512f, 10.946f)
          curveTo(12.83f, 12.222f, 11.728f, 13.221f, 10.392f, 13.774f)
          curveTo(9.056f, 14.328f, 7.569f, 14.401f, 6.186f, 13.981f)
          curveTo(4.802f, 13.561f, 3.607f, 12.675f, 2.803f, 11.472f)
          curveTo(2.0f, 10.27f, 1.638f, 8.826f, 1.78f, 7.387f)
          curveTo(1.922f, 5.948f, 2.558f, 4.603f, 3.581f, 3.581f)
          curveTo(3.874f, 3.288f, 3.874f, 2.813f, 3.581f, 2.52f)
          curveTo(3.288f, 2.227f, 2.813f, 2.227f, 2.52f, 2.52f)
          curveTo(1.252f, 3.788f, 0.463f, 5.456f, 0.287f, 7.24f)
          curveTo(0.112f, 9.025f, 0.56f, 10.815f, 1.556f, 12.306f)
          curveTo(2.552f, 13.797f, 4.035f, 14.896f, 5.75f, 15.416f)
          curveTo(7.466f, 15.937f, 9.309f, 15.846f, 10.966f, 15.16f)
          curveTo(12.622f, 14.474f, 13.99f, 13.235f, 14.835f, 11.653f)
          curveTo(15.68f, 10.072f, 15.951f, 8.247f, 15.601f, 6.488f)
          curveTo(15.251f, 4.729f, 14.303f, 3.147f, 12.917f, 2.009f)
          curveTo(11.531f, 0.872f, 9.793f, 0.25f, 8.0f, 0.25f)
          close()
          // Hand: a 1.5-wide stroke with rounded ends, bending at (8.071, 7.989); the last
          // straight segments trace the bend's outer side back up.
          moveTo(7.11f, 4.064f)
          curveTo(6.87f, 3.727f, 6.401f, 3.649f, 6.064f, 3.89f)
          curveTo(5.727f, 4.13f, 5.649f, 4.599f, 5.89f, 4.936f)
          lineTo(8.071f, 7.989f)
          lineTo(6.9f, 9.55f)
          curveTo(6.652f, 9.881f, 6.719f, 10.351f, 7.05f, 10.6f)
          curveTo(7.381f, 10.849f, 7.852f, 10.781f, 8.1f, 10.45f)
          lineTo(9.6f, 8.45f)
          lineTo(9.929f, 8.011f)
          lineTo(9.61f, 7.564f)
          lineTo(7.11f, 4.064f)
          close()
        }
      }
    }.build()
    // The !! holds because the assignment above always stores a non-null vector.
    return _Clock!!
  }
