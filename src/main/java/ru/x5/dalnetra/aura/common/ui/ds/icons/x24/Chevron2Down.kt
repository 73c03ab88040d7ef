/*
 * Produces a downward double chevron as a Compose ImageVector once and caches it for
 * HaloIcons.X24.Chevron2Down. Two closed contours draw the same chevron, the second shifted 5
 * units lower, each with rounded caps and a sharp inner notch. Their facing edges stay about 1.5
 * units apart, so the even-odd fill paints each outline solid instead of cutting holes where they
 * would overlap.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the vector after the first getter call; while it is null, a read triggers the build.
 */
private var _Chevron2Down: ImageVector? = null

public val HaloIcons.X24.Chevron2Down: ImageVector
  get() {
    if (_Chevron2Down != null) {
      return _Chevron2Down!!
    }
    _Chevron2Down = ImageVector.Builder(name = "Medium.Chevron2Down", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
          strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
        // The upper chevron has end caps about (7,7) and (17,7), its tip about (12,12), and its
        // notch at 12 − 1.414 = 10.586.
        moveTo(7.707f, 6.293f)
        curveTo(7.317f, 5.902f, 6.683f, 5.902f, 6.293f, 6.293f)
        curveTo(5.902f, 6.683f, 5.902f, 7.317f, 6.293f, 7.707f)
        lineTo(11.293f, 12.707f)
        curveTo(11.683f, 13.098f, 12.317f, 13.098f, 12.707f, 12.707f)
        lineTo(17.707f, 7.707f)
        curveTo(18.098f, 7.317f, 18.098f, 6.683f, 17.707f, 6.293f)
        curveTo(17.317f, 5.902f, 16.683f, 5.902f, 16.293f, 6.293f)
        lineTo(12.0f, 10.586f)
        lineTo(7.707f, 6.293f)
        close()
        // The lower chevron repeats the upper one with every y plus 5, which gives tip centre
        // (12,17) and notch 15.586.
        moveTo(7.707f, 11.293f)
        curveTo(7.317f, 10.902f, 6.683f, 10.902f, 6.293f, 11.293f)
        curveTo(5.902f, 11.683f, 5.902f, 12.317f, 6.293f, 12.707f)
        lineTo(11.293f, 17.707f)
        curveTo(11.683f, 18.098f, 12.317f, 18.098f, 12.707f, 17.707f)
        lineTo(17.707f, 12.707f)
        curveTo(18.098f, 12.317f, 18.098f, 11.683f, 17.707f, 11.293f)
        curveTo(17.317f, 10.902f, 16.683f, 10.902f, 16.293f, 11.293f)
        lineTo(12.0f, 15.586f)
        lineTo(7.707f, 11.293f)
        close()
      }
    }
    .build()
    return _Chevron2Down!!
  }
