/*
 * Lazily creates an upward chevron ImageVector on the first read of HaloIcons.X24.Chevron1Up and
 * keeps it in a private cache for every later read. It draws a single filled outline on a 24 by 24
 * viewport: a rounded apex at top centre and two arms sloping down to rounded ends.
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
 * Caches the built vector; null means the getter has not built it yet.
 */
private var _Chevron1Up: ImageVector? = null

public val HaloIcons.X24.Chevron1Up: ImageVector
  get() {
    if (_Chevron1Up != null) {
      return _Chevron1Up!!
    }
    _Chevron1Up = ImageVector.Builder(name = "Medium.Chevron1Up", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
          strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
        // The apex arc centres on (12,9), so the top edge reaches y=8; the end caps centre on
        // (17,14) and (7,14).
        moveTo(11.293f, 8.293f)
        curveTo(11.683f, 7.902f, 12.317f, 7.902f, 12.707f, 8.293f)
        lineTo(17.707f, 13.293f)
        curveTo(18.098f, 13.683f, 18.098f, 14.317f, 17.707f, 14.707f)
        curveTo(17.317f, 15.098f, 16.683f, 15.098f, 16.293f, 14.707f)
        // The underside notch at 9 + √2 ≈ 10.414 keeps both arms 2 units thick.
        lineTo(12.0f, 10.414f)
        lineTo(7.707f, 14.707f)
        curveTo(7.317f, 15.098f, 6.683f, 15.098f, 6.293f, 14.707f)
        curveTo(5.902f, 14.317f, 5.902f, 13.683f, 6.293f, 13.293f)
        lineTo(11.293f, 8.293f)
        close()
      }
    }
    .build()
    return _Chevron1Up!!
  }
