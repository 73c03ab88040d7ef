/*
 * Defines the 24 dp wallet icon as a lazily built, cached ImageVector on HaloIcons.X24. A single
 * black even-odd path has three subpaths. The first is the outer wallet with its top flap. The
 * second is an inner cutout with a notch for a pocket. The third is a small dot. Overlap counts
 * decide what shows, so the order and nesting of the subpaths set which regions are filled.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Wallet: ImageVector
  get() {
    // Later reads return the cached vector. The `!!` is required because a mutable top-level var
    // cannot be smart-cast.
    if (_Wallet != null) {
      return _Wallet!!
    }
    _Wallet = Builder(name = "Medium.Wallet", defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
          strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
        // This is the outer shape. The flap curves from y 3 to 5 along the top, and the body is a
        // rounded rectangle at x 3..21 and y 7..21. The 0.001 to 0.003 steps near y 6 and 7 nearly
        // meet without being identical, so the contour stays continuous.
        moveTo(3.0f, 6.001f)
        verticalLineTo(6.0f)
        curveTo(3.0f, 4.344f, 4.343f, 3.0f, 6.0f, 3.0f)
        horizontalLineTo(16.0f)
        curveTo(16.552f, 3.0f, 17.0f, 3.448f, 17.0f, 4.0f)
        curveTo(17.0f, 4.552f, 16.552f, 5.0f, 16.0f, 5.0f)
        horizontalLineTo(6.0f)
        curveTo(5.448f, 5.0f, 5.0f, 5.448f, 5.0f, 6.001f)
        curveTo(5.0f, 6.554f, 5.448f, 7.002f, 6.0f, 7.002f)
        horizontalLineTo(8.0f)
        verticalLineTo(6.999f)
        horizontalLineTo(18.0f)
        curveTo(19.657f, 6.999f, 21.0f, 8.342f, 21.0f, 9.999f)
        verticalLineTo(18.0f)
        curveTo(21.0f, 19.657f, 19.657f, 21.0f, 18.0f, 21.0f)
        horizontalLineTo(6.0f)
        curveTo(4.343f, 21.0f, 3.0f, 19.657f, 3.0f, 18.0f)
        verticalLineTo(7.999f)
        verticalLineTo(6.001f)
        close()
        // This is the inner region inside the body, at x 5..19 and y 8.8..19. It becomes a hole,
        // leaving a 2-unit border. The notch at x 12..19 and y 11..17 stays outside this subpath,
        // so the pocket area remains filled.
        moveTo(5.0f, 18.0f)
        verticalLineTo(8.831f)
        curveTo(5.313f, 8.942f, 5.649f, 9.002f, 6.0f, 9.002f)
        horizontalLineTo(10.0f)
        verticalLineTo(8.999f)
        horizontalLineTo(18.0f)
        curveTo(18.552f, 8.999f, 19.0f, 9.447f, 19.0f, 9.999f)
        verticalLineTo(11.0f)
        horizontalLineTo(14.0f)
        curveTo(12.895f, 11.0f, 12.0f, 11.896f, 12.0f, 13.0f)
        verticalLineTo(15.0f)
        curveTo(12.0f, 16.105f, 12.895f, 17.0f, 14.0f, 17.0f)
        horizontalLineTo(19.0f)
        verticalLineTo(18.0f)
        curveTo(19.0f, 18.552f, 18.552f, 19.0f, 18.0f, 19.0f)
        horizontalLineTo(6.0f)
        curveTo(5.448f, 19.0f, 5.0f, 18.552f, 5.0f, 18.0f)
        close()
        // This is a circle of radius about 1 centred at (15.001, 14.006). It lies within the
        // filled pocket: at that point the outer shape counts 1 and the circle adds 1, giving 2,
        // which is even, so the circle is drawn as a hole.
        moveTo(16.002f, 14.006f)
        curveTo(16.002f, 14.559f, 15.554f, 15.007f, 15.001f, 15.007f)
        curveTo(14.448f, 15.007f, 14.0f, 14.559f, 14.0f, 14.006f)
        curveTo(14.0f, 13.453f, 14.448f, 13.005f, 15.001f, 13.005f)
        curveTo(15.554f, 13.005f, 16.002f, 13.453f, 16.002f, 14.006f)
        close()
      }
    }
    .build()
    return _Wallet!!
  }

/**
 * This stays null until the first read builds the wallet vector, then holds that shared instance.
 */
private var _Wallet: ImageVector? = null
