/*
 * Creates a left-pointing double chevron ImageVector on the first read of
 * HaloIcons.X24.Chevron2Left and returns the cached instance afterwards. The path holds two closed
 * outlines of 2-unit-thick arms, the second moved 5 units right of the first. Their facing edges
 * stay about 1.5 units apart, so the even-odd fill never overlaps them into holes.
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
 * Null until built; the getter assigns it on any read that finds it null.
 */
private var _Chevron2Left: ImageVector? = null

public val HaloIcons.X24.Chevron2Left: ImageVector
  get() {
    if (_Chevron2Left != null) {
      return _Chevron2Left!!
    }
    _Chevron2Left = ImageVector.Builder(name = "Medium.Chevron2Left", defaultWidth = 24.0.dp, defaultHeight =
        24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
          strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
        // The left chevron has caps about (12,7) and (12,17), a tip arc about (7,12) that reaches
        // x=6, and its notch at 7 + 1.414 = 8.414.
        moveTo(12.707f, 7.707f)
        curveTo(13.098f, 7.317f, 13.098f, 6.683f, 12.707f, 6.293f)
        curveTo(12.317f, 5.902f, 11.683f, 5.902f, 11.293f, 6.293f)
        lineTo(6.293f, 11.293f)
        curveTo(5.902f, 11.683f, 5.902f, 12.317f, 6.293f, 12.707f)
        lineTo(11.293f, 17.707f)
        curveTo(11.683f, 18.098f, 12.317f, 18.098f, 12.707f, 17.707f)
        curveTo(13.098f, 17.317f, 13.098f, 16.683f, 12.707f, 16.293f)
        lineTo(8.414f, 12.0f)
        lineTo(12.707f, 7.707f)
        close()
        // The right chevron is the same outline with each x plus 5, so its tip centre is (12,12)
        // and its notch is at 13.414.
        moveTo(17.707f, 7.707f)
        curveTo(18.098f, 7.317f, 18.098f, 6.683f, 17.707f, 6.293f)
        curveTo(17.317f, 5.902f, 16.683f, 5.902f, 16.293f, 6.293f)
        lineTo(11.293f, 11.293f)
        curveTo(10.902f, 11.683f, 10.902f, 12.317f, 11.293f, 12.707f)
        lineTo(16.293f, 17.707f)
        curveTo(16.683f, 18.098f, 17.317f, 18.098f, 17.707f, 17.707f)
        curveTo(18.098f, 17.317f, 18.098f, 16.683f, 17.707f, 16.293f)
        lineTo(13.414f, 12.0f)
        lineTo(17.707f, 7.707f)
        close()
      }
    }
    .build()
    return _Chevron2Left!!
  }
