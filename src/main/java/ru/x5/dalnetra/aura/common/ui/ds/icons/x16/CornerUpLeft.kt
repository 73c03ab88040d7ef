/*
 * Builds, on first read, a 16 by 16 dp icon as one filled black path: a stem rises from the lower
 * right, bends into a bar going left, and ends in an arrowhead pointing left. The HaloIcons.X16
 * extension getter builds the ImageVector only while the private cache is null, stores it, and
 * then returns the cached instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first read, then keeps the one vector that the getter returns from then on.
 */
private var _CornerUpLeft: ImageVector? = null

public val HaloIcons.X16.CornerUpLeft: ImageVector
  get() {
    // A cache hit returns at once, so the path commands below are turned into a vector only once.
    if (_CornerUpLeft != null) {
      return _CornerUpLeft!!
    }
    // The viewport matches the 16 dp default size, so path units map one to one onto dp.
    _CornerUpLeft = Builder(name = "Small.CornerUpLeft", defaultWidth = 16.0.dp, defaultHeight =
        16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // The outline starts on the upper edge of the arrowhead near (5.91, 3.168) and runs
        // clockwise around the shape.
        moveTo(5.91f, 3.168f)
        curveTo(6.205f, 2.928f, 6.639f, 2.945f, 6.914f, 3.22f)
        curveTo(7.189f, 3.494f, 7.206f, 3.929f, 6.966f, 4.224f)
        lineTo(6.914f, 4.28f)
        lineTo(5.561f, 5.634f)
        // The bar's top edge is at y 5.634 and its bottom edge at y 7.134, so the bar is 1.5 units
        // thick.
        horizontalLineTo(10.071f)
        curveTo(11.649f, 5.634f, 12.927f, 6.913f, 12.928f, 8.49f)
        // The stem's right edge runs down at x 12.928 to a rounded end at y 12.928, and its left
        // edge is at x 11.428.
        verticalLineTo(12.178f)
        curveTo(12.928f, 12.592f, 12.592f, 12.928f, 12.178f, 12.928f)
        curveTo(11.764f, 12.927f, 11.428f, 12.592f, 11.428f, 12.178f)
        verticalLineTo(8.49f)
        curveTo(11.427f, 7.741f, 10.82f, 7.134f, 10.071f, 7.134f)
        horizontalLineTo(5.561f)
        lineTo(6.914f, 8.487f)
        curveTo(7.207f, 8.78f, 7.207f, 9.255f, 6.914f, 9.548f)
        curveTo(6.621f, 9.84f, 6.146f, 9.841f, 5.854f, 9.548f)
        // The two curves that follow form the rounded arrow tip at x 3.0, centered near y 6.384.
        lineTo(3.22f, 6.914f)
        curveTo(3.079f, 6.773f, 3.0f, 6.583f, 3.0f, 6.384f)
        curveTo(3.0f, 6.185f, 3.079f, 5.994f, 3.22f, 5.854f)
        lineTo(5.854f, 3.22f)
        lineTo(5.91f, 3.168f)
        // Closing the path joins the last point back to the start, so the fill covers the whole
        // closed outline.
        close()
      }
    }
    .build()
    return _CornerUpLeft!!
  }
