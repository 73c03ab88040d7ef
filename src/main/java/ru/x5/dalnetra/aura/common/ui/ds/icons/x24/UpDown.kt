/*
 * Defines the 24 dp up-down arrow icon as an ImageVector extension on HaloIcons.X24. It is built
 * once, on first read, from a single black path and kept in a private file-level cache. The path
 * has two closed subpaths: a downward arrow with its shaft at x 6..8 and its head near y 20, and
 * the same arrow mirrored upward with its shaft at x 16..18 and its head near y 4.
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

public val HaloIcons.X24.UpDown: ImageVector
  get() {
    // Later reads return the cached vector. The `!!` is needed because a mutable top-level var
    // cannot be smart-cast after the null check.
    if (_UpDown != null) {
      return _UpDown!!
    }
    _UpDown = Builder(name = "Medium.UpDown", defaultWidth = 24.dp, defaultHeight =
        24.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      // The stroke is null and its width is 0, so only the fill draws. With EvenOdd, the two
      // arrows do not overlap and both fill solid.
      path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
          strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
        // This is the left arrow. It runs from the rounded top of the shaft at y 4 down to y
        // 16.587, where the two diagonal head edges meet the shaft.
        moveTo(8.0f, 5.001f)
        curveTo(8.0f, 4.449f, 7.552f, 4.001f, 7.0f, 4.001f)
        curveTo(6.448f, 4.001f, 6.0f, 4.449f, 6.0f, 5.001f)
        verticalLineTo(16.587f)
        lineTo(3.707f, 14.294f)
        curveTo(3.317f, 13.903f, 2.683f, 13.903f, 2.293f, 14.294f)
        curveTo(1.902f, 14.685f, 1.902f, 15.318f, 2.293f, 15.708f)
        lineTo(6.293f, 19.708f)
        curveTo(6.683f, 20.099f, 7.317f, 20.099f, 7.707f, 19.708f)
        lineTo(11.707f, 15.708f)
        curveTo(12.098f, 15.318f, 12.098f, 14.685f, 11.707f, 14.294f)
        curveTo(11.317f, 13.903f, 10.683f, 13.903f, 10.293f, 14.294f)
        lineTo(8.0f, 16.587f)
        verticalLineTo(5.001f)
        close()
        // This is the right arrow, traced in mirror image. The shaft runs from y 20 up to 7.415,
        // and the head edges close in toward the tip at x 17.
        moveTo(16.0f, 19.001f)
        curveTo(16.0f, 19.553f, 16.448f, 20.001f, 17.0f, 20.001f)
        curveTo(17.552f, 20.001f, 18.0f, 19.553f, 18.0f, 19.001f)
        lineTo(18.0f, 7.415f)
        lineTo(20.293f, 9.708f)
        curveTo(20.683f, 10.099f, 21.317f, 10.099f, 21.707f, 9.708f)
        curveTo(22.098f, 9.318f, 22.098f, 8.685f, 21.707f, 8.294f)
        lineTo(17.707f, 4.294f)
        curveTo(17.317f, 3.904f, 16.683f, 3.904f, 16.293f, 4.294f)
        lineTo(12.293f, 8.294f)
        curveTo(11.902f, 8.685f, 11.902f, 9.318f, 12.293f, 9.708f)
        curveTo(12.683f, 10.099f, 13.317f, 10.099f, 13.707f, 9.708f)
        lineTo(16.0f, 7.415f)
        lineTo(16.0f, 19.001f)
        close()
      }
    }
    .build()
    return _UpDown!!
  }

/**
 * This is null until the first read and holds the single shared instance afterwards.
 */
private var _UpDown: ImageVector? = null
