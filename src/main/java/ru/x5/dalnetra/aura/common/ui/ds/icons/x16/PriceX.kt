/*
 * Builds a 16×16 price-tag icon with an X mark in its lower-right corner once, and caches it in a
 * private variable so every later read returns that instance. A filled even-odd path draws the tag
 * border as one contour that opens around the X. A separate stroked path draws the X on top,
 * because paths added later are drawn over earlier ones.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Same lazy build-once pattern as the other icons; no vector exists until the first read.
 */
public val HaloIcons.X16.PriceX: ImageVector
  get() {
    if (_PriceX != null) {
      return _PriceX!!
    }
    _PriceX = Builder(name = "Small.PriceX", defaultWidth = 16.0.dp, defaultHeight = 16.0.dp,
        viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
      // EvenOdd makes the small circle below a hole in the band it sits inside; contour direction
      // plays no part under this rule.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, fillAlpha = 1.0f, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
          strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
        // One contour traces the outer edge and then the inner edge of the tag border, so the band
        // is drawn directly with no separate inner hole.
        moveTo(7.218f, 1.763f)
        curveTo(7.547f, 1.434f, 7.992f, 1.25f, 8.456f, 1.25f)
        horizontalLineTo(12.5f)
        horizontalLineTo(13.0f)
        curveTo(13.967f, 1.25f, 14.75f, 2.033f, 14.75f, 3.0f)
        verticalLineTo(3.5f)
        verticalLineTo(7.544f)
        // Here the outline turns from the outer edge toward the inner edge, leaving a gap in the
        // lower-right corner for the X.
        curveTo(14.75f, 7.982f, 14.586f, 8.404f, 14.291f, 8.726f)
        curveTo(14.003f, 8.309f, 13.638f, 7.951f, 13.216f, 7.67f)
        curveTo(13.238f, 7.632f, 13.25f, 7.589f, 13.25f, 7.544f)
        verticalLineTo(5.622f)
        curveTo(13.015f, 5.705f, 12.763f, 5.75f, 12.5f, 5.75f)
        curveTo(11.257f, 5.75f, 10.25f, 4.743f, 10.25f, 3.5f)
        curveTo(10.25f, 3.237f, 10.295f, 2.985f, 10.378f, 2.75f)
        horizontalLineTo(8.456f)
        curveTo(8.39f, 2.75f, 8.326f, 2.776f, 8.279f, 2.823f)
        lineTo(2.237f, 8.865f)
        curveTo(2.14f, 8.963f, 2.14f, 9.121f, 2.237f, 9.218f)
        lineTo(6.782f, 13.763f)
        curveTo(6.879f, 13.86f, 7.037f, 13.86f, 7.135f, 13.763f)
        // Turns back out to the outer edge at the other side of the gap, closing the C-shaped
        // band.
        lineTo(7.674f, 13.223f)
        curveTo(7.955f, 13.642f, 8.313f, 14.005f, 8.727f, 14.292f)
        lineTo(8.196f, 14.823f)
        curveTo(7.512f, 15.507f, 6.404f, 15.507f, 5.721f, 14.823f)
        lineTo(1.177f, 10.279f)
        curveTo(0.493f, 9.596f, 0.493f, 8.488f, 1.177f, 7.804f)
        lineTo(7.218f, 1.763f)
        close()
        // Hole of radius 0.75 at (12.5, 3.5), cut out of the filled ring around it.
        moveTo(11.75f, 3.5f)
        curveTo(11.75f, 3.086f, 12.086f, 2.75f, 12.5f, 2.75f)
        curveTo(12.914f, 2.75f, 13.25f, 3.086f, 13.25f, 3.5f)
        curveTo(13.25f, 3.914f, 12.914f, 4.25f, 12.5f, 4.25f)
        curveTo(12.086f, 4.25f, 11.75f, 3.914f, 11.75f, 3.5f)
        close()
      }
      // Stroke only with no fill, width 1.5 and round caps. Each end therefore extends 0.75 beyond
      // its endpoint.
      path(fill = null, stroke = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, strokeAlpha =
          1.0f, strokeLineWidth = 1.5f, strokeLineCap = StrokeCap.Round, strokeLineJoin =
          StrokeJoin.Round, strokeLineMiter = 4.0f, pathFillType = NonZero) {
        // Two 3-unit diagonals crossing at (11, 11); moveTo starts the second stroke without
        // joining it to the first.
        moveTo(12.5f, 9.5f)
        lineTo(9.5f, 12.5f)
        moveTo(9.5f, 9.5f)
        lineTo(12.5f, 12.5f)
      }
    }
        .build()
    return _PriceX!!
  }

/**
 * Cache for PriceX; it is null only until the first build.
 */
private var _PriceX: ImageVector? = null
