/*
 * Builds a right-pointing chevron ImageVector once, caches it in a file-private variable and
 * returns it from an extension property on HaloIcons.X24. At the default size, the 24 by 24
 * viewport maps one unit to one dp. The shape is a single filled contour that traces two arms,
 * each 2 units thick.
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
 * Stays null until the first read, and later reads return this same instance.
 */
private var _Chevron1Right: ImageVector? = null

public val HaloIcons.X24.Chevron1Right: ImageVector
  get() {
    if (_Chevron1Right != null) {
      return _Chevron1Right!!
    }
    _Chevron1Right = ImageVector.Builder(name = "Medium.Chevron1Right", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
          strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
        // Each curveTo is a radius-1 quarter arc: the caps round about (10,7) and (10,17), and the
        // tip rounds about (15,12), reaching x=16.
        moveTo(9.293f, 6.293f)
        curveTo(9.683f, 5.902f, 10.317f, 5.902f, 10.707f, 6.293f)
        lineTo(15.707f, 11.293f)
        curveTo(16.098f, 11.683f, 16.098f, 12.317f, 15.707f, 12.707f)
        lineTo(10.707f, 17.707f)
        curveTo(10.317f, 18.098f, 9.683f, 18.098f, 9.293f, 17.707f)
        curveTo(8.902f, 17.317f, 8.902f, 16.683f, 9.293f, 16.293f)
        // The notch sits at 15 − 1.414 = 13.586 because each edge runs 1 unit off its arm's
        // 45-degree centreline.
        lineTo(13.586f, 12.0f)
        lineTo(9.293f, 7.707f)
        curveTo(8.902f, 7.317f, 8.902f, 6.683f, 9.293f, 6.293f)
        close()
      }
    }
    .build()
    return _Chevron1Right!!
  }
