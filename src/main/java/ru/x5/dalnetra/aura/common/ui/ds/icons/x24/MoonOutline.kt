/*
 * Lazily builds a 24 dp outline crescent moon icon as an extension property on HaloIcons.X24,
 * caching the first built ImageVector in a file-level variable. The single path holds two closed
 * subpaths, a smaller crescent nested inside a larger one. Even-odd filling turns the inner
 * crescent into a hole, so only a band around the shape is drawn.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _MoonOutline: ImageVector? = null

public val HaloIcons.X24.MoonOutline: ImageVector
  get() {
    if (_MoonOutline != null) return _MoonOutline!!
    _MoonOutline = ImageVector.Builder(
      name = "Medium.MoonOutline",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      // EvenOdd makes the inner subpath a hole in the outer one, which is what makes this icon an
      // outline rather than a solid shape.
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = EvenOdd,
      ) {
        // Inner contour: its arc has radius 8 around (10.906, 12), reaching x 18.906 and y 20.
        // Against the outer radius of 10, this leaves a band 2 units thick.
        moveTo(12.811f, 4.228f)
        curveTo(14.118f, 5.79f, 14.906f, 7.803f, 14.906f, 10.0f)
        curveTo(14.906f, 14.625f, 11.417f, 18.435f, 6.928f, 18.943f)
        curveTo(8.1f, 19.615f, 9.457f, 20.0f, 10.906f, 20.0f)
        curveTo(15.325f, 20.0f, 18.906f, 16.418f, 18.906f, 12.0f)
        curveTo(18.906f, 8.238f, 16.31f, 5.083f, 12.811f, 4.228f)
        close()
        // Outer contour: an arc of radius 10 around (10.906, 12), with short curves at each tip of
        // the crescent that round off the points.
        moveTo(9.635f, 2.988f)
        curveTo(9.766f, 2.482f, 10.222f, 2.0f, 10.906f, 2.0f)
        curveTo(16.429f, 2.0f, 20.906f, 6.477f, 20.906f, 12.0f)
        curveTo(20.906f, 17.523f, 16.429f, 22.0f, 10.906f, 22.0f)
        curveTo(8.433f, 22.0f, 6.168f, 21.101f, 4.422f, 19.613f)
        curveTo(3.825f, 19.104f, 3.81f, 18.352f, 4.084f, 17.83f)
        curveTo(4.343f, 17.337f, 4.891f, 16.959f, 5.554f, 16.991f)
        curveTo(5.671f, 16.997f, 5.788f, 17.0f, 5.906f, 17.0f)
        curveTo(9.771f, 17.0f, 12.906f, 13.866f, 12.906f, 10.0f)
        curveTo(12.906f, 7.723f, 11.819f, 5.7f, 10.133f, 4.42f)
        curveTo(9.652f, 4.055f, 9.51f, 3.471f, 9.635f, 2.988f)
        close()
      }
    }
    .build()
    return _MoonOutline!!
  }
