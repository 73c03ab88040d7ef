/*
 * Builds a 24 by 24 vector icon, once, and caches it in a file-private variable that later reads
 * of the extension property return. The icon is one solid black, even-odd filled path made of
 * closed subpaths. Rounded corner brackets sit at the four corners, rounded bars run along the
 * middle of each edge, and three rounded diagonal dashes run from the upper right toward the lower
 * left.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stays null until the first read of the property below, then holds the built vector for every
 * later read.
 */
private var _HaloTemplateIcon: ImageVector? = null

val HaloIcons.X24.HaloTemplateIcon: ImageVector
  get() {
      // After the first build, this early return skips the path construction entirely.
      if (_HaloTemplateIcon != null) {
          return _HaloTemplateIcon!!
      }
      // The viewport matches the default size, so at 24 dp one path unit is one dp and the
      // coordinates below read directly as dp.
      _HaloTemplateIcon = Builder(name = "Medium.000", defaultWidth = 24.0.dp, defaultHeight =
              24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
          // Stroke is null and its width is 0, so the stroke arguments have no effect and only the
          // fill paints the shapes.
          path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                  1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                  strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
              // Top-left bracket: the corner curve has radius 2, and its control points sit 1.105
              // units (2 × 0.5525) from the ends, the usual cubic approximation of a quarter
              // circle.
              moveTo(4.0f, 2.0f)
              curveTo(2.895f, 2.0f, 2.0f, 2.895f, 2.0f, 4.0f)
              verticalLineTo(6.0f)
              // The bracket ends are half-circles of radius 1, hence the 0.552 offsets (1 × 0.552)
              // around centres such as (3, 6).
              curveTo(2.0f, 6.552f, 2.448f, 7.0f, 3.0f, 7.0f)
              curveTo(3.552f, 7.0f, 4.0f, 6.552f, 4.0f, 6.0f)
              verticalLineTo(4.0f)
              lineTo(6.0f, 4.0f)
              curveTo(6.552f, 4.0f, 7.0f, 3.552f, 7.0f, 3.0f)
              curveTo(7.0f, 2.448f, 6.552f, 2.0f, 6.0f, 2.0f)
              horizontalLineTo(4.0f)
              close()
              // Top bar spanning x 9 to 15 and y 2 to 4, with round ends centred at (10, 3) and
              // (14, 3).
              moveTo(10.0f, 2.0f)
              curveTo(9.448f, 2.0f, 9.0f, 2.448f, 9.0f, 3.0f)
              curveTo(9.0f, 3.552f, 9.448f, 4.0f, 10.0f, 4.0f)
              horizontalLineTo(14.0f)
              curveTo(14.552f, 4.0f, 15.0f, 3.552f, 15.0f, 3.0f)
              curveTo(15.0f, 2.448f, 14.552f, 2.0f, 14.0f, 2.0f)
              horizontalLineTo(10.0f)
              close()
              moveTo(18.0f, 2.0f)
              curveTo(17.448f, 2.0f, 17.0f, 2.448f, 17.0f, 3.0f)
              curveTo(17.0f, 3.552f, 17.448f, 4.0f, 18.0f, 4.0f)
              horizontalLineTo(20.0f)
              verticalLineTo(6.0f)
              curveTo(20.0f, 6.552f, 20.448f, 7.0f, 21.0f, 7.0f)
              curveTo(21.552f, 7.0f, 22.0f, 6.552f, 22.0f, 6.0f)
              verticalLineTo(4.0f)
              curveTo(22.0f, 2.895f, 21.105f, 2.0f, 20.0f, 2.0f)
              horizontalLineTo(18.0f)
              close()
              // Right edge bar from y 9 to 15 at x 20 to 22; the left bar below mirrors it at x 2
              // to 4.
              moveTo(22.0f, 10.0f)
              curveTo(22.0f, 9.448f, 21.552f, 9.0f, 21.0f, 9.0f)
              curveTo(20.448f, 9.0f, 20.0f, 9.448f, 20.0f, 10.0f)
              verticalLineTo(14.0f)
              curveTo(20.0f, 14.552f, 20.448f, 15.0f, 21.0f, 15.0f)
              curveTo(21.552f, 15.0f, 22.0f, 14.552f, 22.0f, 14.0f)
              verticalLineTo(10.0f)
              close()
              moveTo(4.0f, 10.0f)
              curveTo(4.0f, 9.448f, 3.552f, 9.0f, 3.0f, 9.0f)
              curveTo(2.448f, 9.0f, 2.0f, 9.448f, 2.0f, 10.0f)
              verticalLineTo(14.0f)
              curveTo(2.0f, 14.552f, 2.448f, 15.0f, 3.0f, 15.0f)
              curveTo(3.552f, 15.0f, 4.0f, 14.552f, 4.0f, 14.0f)
              verticalLineTo(10.0f)
              close()
              // The two lower brackets mirror the upper ones, using the same radius-2 corners and
              // radius-1 ends.
              moveTo(4.0f, 18.0f)
              curveTo(4.0f, 17.448f, 3.552f, 17.0f, 3.0f, 17.0f)
              curveTo(2.448f, 17.0f, 2.0f, 17.448f, 2.0f, 18.0f)
              verticalLineTo(20.0f)
              curveTo(2.0f, 21.105f, 2.895f, 22.0f, 4.0f, 22.0f)
              horizontalLineTo(6.0f)
              curveTo(6.552f, 22.0f, 7.0f, 21.552f, 7.0f, 21.0f)
              curveTo(7.0f, 20.448f, 6.552f, 20.0f, 6.0f, 20.0f)
              horizontalLineTo(4.0f)
              verticalLineTo(18.0f)
              close()
              moveTo(22.0f, 18.0f)
              curveTo(22.0f, 17.448f, 21.552f, 17.0f, 21.0f, 17.0f)
              curveTo(20.448f, 17.0f, 20.0f, 17.448f, 20.0f, 18.0f)
              verticalLineTo(20.0f)
              horizontalLineTo(18.0f)
              curveTo(17.448f, 20.0f, 17.0f, 20.448f, 17.0f, 21.0f)
              curveTo(17.0f, 21.552f, 17.448f, 22.0f, 18.0f, 22.0f)
              horizontalLineTo(20.0f)
              curveTo(21.105f, 22.0f, 22.0f, 21.105f, 22.0f, 20.0f)
              verticalLineTo(18.0f)
              close()
              // Bottom bar, the mirror of the top bar at y 20 to 22.
              moveTo(10.0f, 20.0f)
              curveTo(9.448f, 20.0f, 9.0f, 20.448f, 9.0f, 21.0f)
              curveTo(9.0f, 21.552f, 9.448f, 22.0f, 10.0f, 22.0f)
              horizontalLineTo(14.0f)
              curveTo(14.552f, 22.0f, 15.0f, 21.552f, 15.0f, 21.0f)
              curveTo(15.0f, 20.448f, 14.552f, 20.0f, 14.0f, 20.0f)
              horizontalLineTo(10.0f)
              close()
              // First diagonal dash: (17.707, 7.707) and (16.293, 6.293) lie on a radius-1 circle
              // around (17, 7), so the dash is a 45° capsule from about (17, 7) to (15.75, 8.25).
              // The next two dashes are built the same way further down the diagonal.
              moveTo(17.707f, 7.707f)
              curveTo(18.098f, 7.317f, 18.098f, 6.683f, 17.707f, 6.293f)
              curveTo(17.317f, 5.902f, 16.683f, 5.902f, 16.293f, 6.293f)
              lineTo(15.043f, 7.543f)
              curveTo(14.652f, 7.933f, 14.652f, 8.567f, 15.043f, 8.957f)
              curveTo(15.433f, 9.348f, 16.067f, 9.348f, 16.457f, 8.957f)
              lineTo(17.707f, 7.707f)
              close()
              moveTo(13.957f, 11.457f)
              curveTo(14.348f, 11.067f, 14.348f, 10.433f, 13.957f, 10.043f)
              curveTo(13.567f, 9.652f, 12.933f, 9.652f, 12.543f, 10.043f)
              lineTo(10.043f, 12.543f)
              curveTo(9.652f, 12.933f, 9.652f, 13.567f, 10.043f, 13.957f)
              curveTo(10.433f, 14.348f, 11.067f, 14.348f, 11.457f, 13.957f)
              lineTo(13.957f, 11.457f)
              close()
              moveTo(8.957f, 16.457f)
              curveTo(9.348f, 16.067f, 9.348f, 15.433f, 8.957f, 15.043f)
              curveTo(8.567f, 14.652f, 7.933f, 14.652f, 7.543f, 15.043f)
              lineTo(6.293f, 16.293f)
              curveTo(5.902f, 16.683f, 5.902f, 17.317f, 6.293f, 17.707f)
              curveTo(6.683f, 18.098f, 7.317f, 18.098f, 7.707f, 17.707f)
              lineTo(8.957f, 16.457f)
              close()
          }
      }
      .build()
      // The cache was assigned just above, so the non-null assertion holds here.
      return _HaloTemplateIcon!!
  }
