/*
 * Builds, on first read, a 16 by 16 dp icon as one filled black path: a bar enters from the lower
 * left, bends upward into a stem, and ends in an arrowhead at the top. The extension getter on
 * HaloIcons.X16 checks the private file-level cache, builds the ImageVector only if the cache is
 * empty, stores it, and returns the cached instance on every later read.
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
 * Holds null until the first read of the getter, then keeps the single built vector that every
 * later read returns.
 */
private var _CornerRightUp: ImageVector? = null

public val HaloIcons.X16.CornerRightUp: ImageVector
  get() {
    // Returning here skips rebuilding the path, so the builder runs only while the cache is still
    // null.
    if (_CornerRightUp != null) {
      return _CornerRightUp!!
    }
    // The viewport matches the default size, so at default size one path unit equals one dp: x 8.0
    // lands 8 dp from the left edge.
    _CornerRightUp = Builder(name = "Small.CornerRightUp", defaultWidth = 16.0.dp, defaultHeight =
        16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
      // Stroke is null, so only the fill draws the shape, and the stroke width, cap, join and
      // miter values have no visible effect.
      path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
          strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
          pathFillType = DefaultFillType) {
        // The outline starts at the arrowhead tip (9.544, 3.0) and runs clockwise down the right
        // side of the head.
        moveTo(9.544f, 3.0f)
        curveTo(9.743f, 3.0f, 9.934f, 3.079f, 10.074f, 3.22f)
        lineTo(12.708f, 5.854f)
        lineTo(12.76f, 5.91f)
        curveTo(13.0f, 6.205f, 12.983f, 6.639f, 12.708f, 6.914f)
        curveTo(12.433f, 7.189f, 11.999f, 7.206f, 11.704f, 6.966f)
        lineTo(11.648f, 6.914f)
        // This is the inner corner on the right side of the head; from here the stem's right edge
        // runs down at x 10.294, so the stem is 1.5 units wide.
        lineTo(10.294f, 5.561f)
        verticalLineTo(10.071f)
        curveTo(10.294f, 11.649f, 9.015f, 12.927f, 7.438f, 12.928f)
        // The bottom bar runs left to x 3.75, and the two curves below round its end with radius
        // 0.75, reaching x 3.0.
        horizontalLineTo(3.75f)
        curveTo(3.336f, 12.928f, 3.0f, 12.592f, 3.0f, 12.178f)
        curveTo(3.0f, 11.764f, 3.336f, 11.428f, 3.75f, 11.428f)
        horizontalLineTo(7.438f)
        curveTo(8.187f, 11.427f, 8.794f, 10.821f, 8.794f, 10.071f)
        // The path climbs the stem's left edge at x 8.794 to the left notch of the head, mirroring
        // the right side.
        verticalLineTo(5.561f)
        lineTo(7.44f, 6.914f)
        curveTo(7.148f, 7.207f, 6.673f, 7.207f, 6.38f, 6.914f)
        curveTo(6.087f, 6.621f, 6.087f, 6.146f, 6.38f, 5.854f)
        lineTo(9.014f, 3.22f)
        lineTo(9.128f, 3.126f)
        curveTo(9.25f, 3.045f, 9.395f, 3.0f, 9.544f, 3.0f)
        close()
      }
    }
    .build()
    // The non-null assertion holds because the assignment above always stores the result of
    // build().
    return _CornerRightUp!!
  }
