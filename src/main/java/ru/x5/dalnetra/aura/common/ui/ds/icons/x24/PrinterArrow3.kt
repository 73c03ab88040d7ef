/*
 * Builds a 24 by 24 printer icon with a downward arrow below it as a Compose ImageVector, the
 * first time the `PrinterArrow3` extension property on `HaloIcons.X24` is read, and caches it in a
 * private file-level variable. Later reads skip the builder and return that same instance. The
 * icon is one black path drawn with even-odd fill, so outlines that sit inside the printer body
 * show as holes.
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
 * Cache for the built vector; it stays null until the getter first runs and is never cleared
 * afterwards.
 */
private var _PrinterArrow3: ImageVector? = null

val HaloIcons.X24.PrinterArrow3: ImageVector
  get() {
    // Once a vector is cached, the getter returns it here, so the path data below is only
    // evaluated on the first read.
    if (_PrinterArrow3 != null) return _PrinterArrow3!!

    // The default size and the viewport are both 24, so one path unit equals 1 dp when the icon is
    // drawn at its default size.
    _PrinterArrow3 = ImageVector.Builder(
      name = "Medium.PrinterArrow3",
      defaultWidth = 24.dp,
      defaultHeight = 24.dp,
      viewportWidth = 24f,
      viewportHeight = 24f
    ).apply {
      // With EvenOdd, a region is filled only where an odd number of subpaths enclose it, which is
      // how the inner outlines below become cut-outs.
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
        // Outer printer body: a top part at x 5–19 from y 1, a rounded body at x 1–23 over y 9–20,
        // and two legs down to y 23, with the gap at x 7–17 below y 16 left open for the arrow.
        moveTo(6.0f, 1.0f)
        curveTo(5.448f, 1.0f, 5.0f, 1.448f, 5.0f, 2.0f)
        verticalLineTo(9.0f)
        horizontalLineTo(3.0f)
        curveTo(1.895f, 9.0f, 1.0f, 9.895f, 1.0f, 11.0f)
        verticalLineTo(18.0f)
        curveTo(1.0f, 19.105f, 1.895f, 20.0f, 3.0f, 20.0f)
        horizontalLineTo(5.0f)
        verticalLineTo(22.0f)
        curveTo(5.0f, 22.552f, 5.448f, 23.0f, 6.0f, 23.0f)
        curveTo(6.552f, 23.0f, 7.0f, 22.552f, 7.0f, 22.0f)
        verticalLineTo(19.0f)
        verticalLineTo(16.0f)
        horizontalLineTo(17.0f)
        verticalLineTo(19.0f)
        verticalLineTo(22.0f)
        curveTo(17.0f, 22.552f, 17.448f, 23.0f, 18.0f, 23.0f)
        curveTo(18.552f, 23.0f, 19.0f, 22.552f, 19.0f, 22.0f)
        verticalLineTo(20.0f)
        horizontalLineTo(21.0f)
        curveTo(22.105f, 20.0f, 23.0f, 19.105f, 23.0f, 18.0f)
        verticalLineTo(11.0f)
        curveTo(23.0f, 9.895f, 22.105f, 9.0f, 21.0f, 9.0f)
        horizontalLineTo(19.0f)
        verticalLineTo(2.0f)
        curveTo(19.0f, 1.448f, 18.552f, 1.0f, 18.0f, 1.0f)
        horizontalLineTo(6.0f)
        close()
        // Lies inside the body, so it becomes a hole, except for a rounded bar at y 14–16 and the
        // strip below it, which stay filled.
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
        // A rectangle at x 7–17, y 3–9 inside the top part, cut out to leave a 2-unit frame.
        moveTo(7.0f, 9.0f)
        horizontalLineTo(17.0f)
        verticalLineTo(3.0f)
        horizontalLineTo(7.0f)
        verticalLineTo(9.0f)
        close()
        // Down arrow centred on x = 12 with its shaft from y 17, drawn in the open gap below the
        // body, so even-odd fills it normally.
        moveTo(15.207f, 21.207f)
        lineTo(12.707f, 23.707f)
        // The control points go below 24, but the curve's lowest point is 0.125·23.707·2 +
        // 0.375·24.098·2 ≈ 24.0, so the tip just meets the viewport's bottom edge.
        curveTo(12.317f, 24.098f, 11.683f, 24.098f, 11.293f, 23.707f)
        lineTo(8.793f, 21.207f)
        curveTo(8.402f, 20.817f, 8.402f, 20.183f, 8.793f, 19.793f)
        curveTo(9.183f, 19.402f, 9.817f, 19.402f, 10.207f, 19.793f)
        lineTo(11.0f, 20.586f)
        verticalLineTo(18.0f)
        curveTo(11.0f, 17.448f, 11.448f, 17.0f, 12.0f, 17.0f)
        curveTo(12.552f, 17.0f, 13.0f, 17.448f, 13.0f, 18.0f)
        verticalLineTo(20.586f)
        lineTo(13.793f, 19.793f)
        curveTo(14.183f, 19.402f, 14.817f, 19.402f, 15.207f, 19.793f)
        curveTo(15.598f, 20.183f, 15.598f, 20.817f, 15.207f, 21.207f)
        close()
      }
    }.build()
    // The non-null assertion holds because the assignment above runs before this line.
    return _PrinterArrow3!!
  }
