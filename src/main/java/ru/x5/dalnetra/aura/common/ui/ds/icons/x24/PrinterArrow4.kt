/*
 * Builds a 24 by 24 printer icon with a right-pointing arrow at its top left as a Compose
 * ImageVector, the first time the `PrinterArrow4` extension property on `HaloIcons.X24` is read,
 * and caches it in a private file-level variable. Later reads return the cached instance. The icon
 * is one black even-odd path, so outlines lying inside the printer body are cut out.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for the built vector; it stays null until the getter first runs and is not reset
 * afterwards.
 */
private var _PrinterArrow4: ImageVector? = null

val HaloIcons.X24.PrinterArrow4: ImageVector
  get() {
    // Later reads return here, so the builder and the path data below run only once.
    if (_PrinterArrow4 != null) return _PrinterArrow4!!

    _PrinterArrow4 = ImageVector.Builder(
      name = "Medium.PrinterArrow4",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f
    ).apply {
      // EvenOdd fill makes the inner rectangles below into holes in the body outline.
      path(
        fill = SolidColor(Color(0xFF000000)),
        fillAlpha = 1.0f,
        stroke = null,
        strokeAlpha = 1.0f,
        strokeLineWidth = 0.0f,
        strokeLineCap = StrokeCap.Butt,
        strokeLineJoin = StrokeJoin.Miter,
        strokeLineMiter = 4.0f,
        pathFillType = PathFillType.EvenOdd
      ) {
        // Right arrow with its shaft at y 2.5–4.5 from x 2, and its head tip at about x 12: the
        // endpoints sit at 11.707 and the controls at 12.098, giving 0.25·11.707 + 0.75·12.098 ≈
        // 12.0.
        moveTo(11.707f, 2.793f)
        curveTo(12.098f, 3.183f, 12.098f, 3.817f, 11.707f, 4.207f)
        lineTo(9.207f, 6.707f)
        curveTo(8.817f, 7.098f, 8.183f, 7.098f, 7.793f, 6.707f)
        curveTo(7.402f, 6.317f, 7.402f, 5.683f, 7.793f, 5.293f)
        lineTo(8.586f, 4.5f)
        horizontalLineTo(3.0f)
        curveTo(2.448f, 4.5f, 2.0f, 4.052f, 2.0f, 3.5f)
        curveTo(2.0f, 2.948f, 2.448f, 2.5f, 3.0f, 2.5f)
        horizontalLineTo(8.586f)
        lineTo(7.793f, 1.707f)
        curveTo(7.402f, 1.317f, 7.402f, 0.683f, 7.793f, 0.293f)
        // The controls reach −0.098, but the curve's top is 0.25·0.293 + 0.75·(−0.098) ≈ 0.0, so
        // the arrow stays inside the viewport.
        curveTo(8.183f, -0.098f, 8.817f, -0.098f, 9.207f, 0.293f)
        lineTo(11.707f, 2.793f)
        close()
        // Body outline: a post at x 17–19 rising to y 1, a short rounded stub at x 5–7 rising only
        // to y 7 so it does not reach the arrow's shaft, the x 1–23 body over y 9–20, and a base
        // at x 5–19 down to y 23.
        moveTo(19.0f, 2.0f)
        curveTo(19.0f, 1.448f, 18.552f, 1.0f, 18.0f, 1.0f)
        curveTo(17.448f, 1.0f, 17.0f, 1.448f, 17.0f, 2.0f)
        verticalLineTo(9.0f)
        horizontalLineTo(7.0f)
        verticalLineTo(8.0f)
        curveTo(7.0f, 7.448f, 6.552f, 7.0f, 6.0f, 7.0f)
        curveTo(5.448f, 7.0f, 5.0f, 7.448f, 5.0f, 8.0f)
        verticalLineTo(9.0f)
        horizontalLineTo(3.0f)
        curveTo(1.895f, 9.0f, 1.0f, 9.895f, 1.0f, 11.0f)
        verticalLineTo(18.0f)
        curveTo(1.0f, 19.105f, 1.895f, 20.0f, 3.0f, 20.0f)
        horizontalLineTo(5.0f)
        verticalLineTo(22.0f)
        curveTo(5.0f, 22.552f, 5.448f, 23.0f, 6.0f, 23.0f)
        horizontalLineTo(18.0f)
        curveTo(18.552f, 23.0f, 19.0f, 22.552f, 19.0f, 22.0f)
        verticalLineTo(20.0f)
        horizontalLineTo(21.0f)
        curveTo(22.105f, 20.0f, 23.0f, 19.105f, 23.0f, 18.0f)
        verticalLineTo(11.0f)
        curveTo(23.0f, 9.895f, 22.105f, 9.0f, 21.0f, 9.0f)
        horizontalLineTo(19.0f)
        verticalLineTo(2.0f)
        close()
        // Lies inside the body, so it becomes a hole except for a rounded bar at y 14–16 and the
        // strip below it.
        moveTo(3.0f, 11.0f)
        horizontalLineTo(6.0f)
        horizontalLineTo(18.0f)
        horizontalLineTo(21.0f)
        verticalLineTo(18.0f)
        horizontalLineTo(19.0f)
        verticalLineTo(16.0f)
        curveTo(19.552f, 16.0f, 20.0f, 15.552f, 20.0f, 15.0f)
        curveTo(20.0f, 14.448f, 19.552f, 14.0f, 19.0f, 14.0f)
        horizontalLineTo(18.0f)
        horizontalLineTo(6.0f)
        horizontalLineTo(5.0f)
        curveTo(4.448f, 14.0f, 4.0f, 14.448f, 4.0f, 15.0f)
        curveTo(4.0f, 15.552f, 4.448f, 16.0f, 5.0f, 16.0f)
        verticalLineTo(18.0f)
        horizontalLineTo(3.0f)
        verticalLineTo(11.0f)
        close()
        // A rectangle at x 7–17, y 16–21 inside the base, cut out to leave a 2-unit border along
        // the bottom.
        moveTo(17.0f, 16.0f)
        verticalLineTo(19.0f)
        verticalLineTo(21.0f)
        horizontalLineTo(7.0f)
        verticalLineTo(19.0f)
        verticalLineTo(16.0f)
        horizontalLineTo(17.0f)
        close()
      }
    }.build()
    // The cache was assigned just above, so this assertion cannot see null.
    return _PrinterArrow4!!
  }
