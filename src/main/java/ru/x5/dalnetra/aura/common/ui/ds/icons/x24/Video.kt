/*
 * Defines the 24 dp video icon as a lazily built, cached ImageVector on HaloIcons.X24. One
 * even-odd path is made of three subpaths. An outer body spanning x 0..24 and y 4..20 is filled,
 * and two inner subpaths cut holes into it: a rounded rectangle and a side trapezoid. What remains
 * is a 2-unit outline.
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

public val HaloIcons.X24.Video: ImageVector
  get() {
    // Later reads return the cached vector. The `!!` is needed because the top-level var cannot be
    // smart-cast after the null check.
    if (_Video != null) {
      return _Video!!
    }
    _Video = Builder(name = "Medium.Video", defaultWidth = 24.dp, defaultHeight = 24.dp,
        viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
      path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
          1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
          strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
        // This is the inner rectangle, x 2..15 and y 6..18. It lies inside the outer body, so
        // even-odd filling removes it and leaves a 2-unit border on the body. The short curves at
        // y 9.5 and 14.5 keep the edge straight at x 15.
        moveTo(2.0f, 7.0f)
        curveTo(2.0f, 6.448f, 2.448f, 6.0f, 3.0f, 6.0f)
        horizontalLineTo(14.0f)
        curveTo(14.552f, 6.0f, 15.0f, 6.448f, 15.0f, 7.0f)
        verticalLineTo(9.477f)
        curveTo(15.0f, 9.492f, 15.0f, 9.508f, 15.0f, 9.523f)
        verticalLineTo(14.477f)
        curveTo(15.0f, 14.492f, 15.0f, 14.508f, 15.0f, 14.523f)
        verticalLineTo(17.0f)
        curveTo(15.0f, 17.552f, 14.552f, 18.0f, 14.0f, 18.0f)
        horizontalLineTo(3.0f)
        curveTo(2.448f, 18.0f, 2.0f, 17.552f, 2.0f, 17.0f)
        verticalLineTo(7.0f)
        close()
        // This is the outer silhouette: a rounded box from x 0 to 17, joined at y 8.081 and 15.919
        // to a piece that widens toward x 24. It is the only subpath that adds filled area.
        moveTo(17.0f, 15.919f)
        verticalLineTo(17.0f)
        curveTo(17.0f, 18.657f, 15.657f, 20.0f, 14.0f, 20.0f)
        horizontalLineTo(3.0f)
        curveTo(1.343f, 20.0f, 0.0f, 18.657f, 0.0f, 17.0f)
        verticalLineTo(7.0f)
        curveTo(0.0f, 5.343f, 1.343f, 4.0f, 3.0f, 4.0f)
        horizontalLineTo(14.0f)
        curveTo(15.657f, 4.0f, 17.0f, 5.343f, 17.0f, 7.0f)
        verticalLineTo(8.081f)
        lineTo(22.664f, 6.058f)
        curveTo(22.97f, 5.949f, 23.31f, 5.995f, 23.576f, 6.183f)
        curveTo(23.842f, 6.37f, 24.0f, 6.675f, 24.0f, 7.0f)
        verticalLineTo(17.0f)
        curveTo(24.0f, 17.325f, 23.842f, 17.63f, 23.576f, 17.817f)
        curveTo(23.31f, 18.005f, 22.97f, 18.051f, 22.664f, 17.942f)
        lineTo(17.0f, 15.919f)
        close()
        // This is the inner trapezoid, x 17..22. It sits inside the side piece, so it becomes a
        // hole and leaves the side piece as an outline.
        moveTo(17.0f, 13.795f)
        lineTo(22.0f, 15.581f)
        verticalLineTo(8.419f)
        lineTo(17.0f, 10.205f)
        verticalLineTo(13.795f)
        close()
      }
    }
    .build()
    return _Video!!
  }

/**
 * This holds the built vector after the first read.
 */
private var _Video: ImageVector? = null
