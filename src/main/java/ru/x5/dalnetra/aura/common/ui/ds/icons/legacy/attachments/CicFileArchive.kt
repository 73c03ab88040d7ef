/*
 * Supplies the FileArchive icon as a Compose ImageVector that is built once, on a 24 by 24 dp
 * canvas whose viewport units map one to one onto dp. The getter draws three filled paths in
 * order, and each later path paints over the ones before it. It then stores the result in a
 * private file-level field. That read and every later one return the same stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

val LegacyIcons.Attachments.FileArchive: ImageVector
  get() {
      // Once the vector has been built, it is returned straight away, so the builder runs only on
      // a read that finds the field still null.
      if (_CicFileArchive != null) {
          return _CicFileArchive!!
      }
      _CicFileArchive = Builder(name = "CicFileArchive", defaultWidth = 24.dp, defaultHeight =
              24.dp, viewportWidth = 24f, viewportHeight = 24f).apply {
          // Back layer: an outline with 2-unit rounded corners spanning x 0 to 24 and y 1 to 23.
          // Its top edge steps down from y 1 to y 3 between x 8.834 and 11.412, which leaves a
          // raised tab at the top left.
          path(fill = SolidColor(Color(0xFF3734BF)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                  = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                  StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
              moveTo(2.0f, 1.0f)
              curveTo(0.895f, 1.0f, 0.0f, 1.895f, 0.0f, 3.0f)
              verticalLineTo(5.0f)
              // The vertical segments to y 5, 7.145 and 21 all lie on x 0, so together they trace
              // the same edge a single segment would.
              verticalLineTo(7.145f)
              verticalLineTo(21.0f)
              curveTo(0.0f, 22.105f, 0.895f, 23.0f, 2.0f, 23.0f)
              horizontalLineTo(22.0f)
              curveTo(23.105f, 23.0f, 24.0f, 22.105f, 24.0f, 21.0f)
              verticalLineTo(5.0f)
              curveTo(24.0f, 3.895f, 23.105f, 3.0f, 22.0f, 3.0f)
              horizontalLineTo(11.412f)
              lineTo(10.387f, 1.739f)
              curveTo(10.007f, 1.271f, 9.437f, 1.0f, 8.834f, 1.0f)
              horizontalLineTo(2.0f)
              close()
          }
          // Middle layer: a rounded rectangle from y 6 to 23 painted over the back layer, so only
          // the back layer's strip above y 6, tab included, stays visible.
          path(fill = SolidColor(Color(0xFF9193F5)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                  = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                  StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
              moveTo(0.0f, 8.0f)
              curveTo(0.0f, 6.895f, 0.895f, 6.0f, 2.0f, 6.0f)
              horizontalLineTo(22.0f)
              curveTo(23.105f, 6.0f, 24.0f, 6.895f, 24.0f, 8.0f)
              verticalLineTo(21.0f)
              curveTo(24.0f, 22.105f, 23.105f, 23.0f, 22.0f, 23.0f)
              horizontalLineTo(2.0f)
              curveTo(0.895f, 23.0f, 0.0f, 22.105f, 0.0f, 21.0f)
              verticalLineTo(8.0f)
              close()
          }
          // Front layer: a stepped strip between x 13 and 18, running from y 6 to 22, built from
          // one-unit steps and painted over the middle layer.
          path(fill = SolidColor(Color(0xFF7375F4)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                  = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                  StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
              // The outer contour alternates one-unit teeth, with the left teeth spanning x 13 to
              // 15 and the right teeth x 16 to 18. It ends in a solid block from x 14 to 17 and y
              // 16 to 22 at the bottom.
              moveTo(13.0f, 14.0f)
              lineTo(13.0f, 15.0f)
              lineTo(15.0f, 15.0f)
              lineTo(15.0f, 16.0f)
              lineTo(14.0f, 16.0f)
              lineTo(14.0f, 22.0f)
              lineTo(17.0f, 22.0f)
              lineTo(17.0f, 16.0f)
              lineTo(18.0f, 16.0f)
              lineTo(18.0f, 15.0f)
              lineTo(16.0f, 15.0f)
              lineTo(16.0f, 14.0f)
              lineTo(18.0f, 14.0f)
              lineTo(18.0f, 13.0f)
              lineTo(16.0f, 13.0f)
              lineTo(16.0f, 12.0f)
              lineTo(18.0f, 12.0f)
              lineTo(18.0f, 11.0f)
              lineTo(16.0f, 11.0f)
              lineTo(16.0f, 10.0f)
              lineTo(18.0f, 10.0f)
              lineTo(18.0f, 9.0f)
              lineTo(16.0f, 9.0f)
              lineTo(16.0f, 8.0f)
              lineTo(18.0f, 8.0f)
              lineTo(18.0f, 7.0f)
              lineTo(16.0f, 7.0f)
              lineTo(16.0f, 6.0f)
              lineTo(13.0f, 6.0f)
              lineTo(13.0f, 7.0f)
              lineTo(15.0f, 7.0f)
              lineTo(15.0f, 8.0f)
              lineTo(13.0f, 8.0f)
              lineTo(13.0f, 9.0f)
              lineTo(15.0f, 9.0f)
              lineTo(15.0f, 10.0f)
              lineTo(13.0f, 10.0f)
              lineTo(13.0f, 11.0f)
              lineTo(15.0f, 11.0f)
              lineTo(15.0f, 12.0f)
              lineTo(13.0f, 12.0f)
              lineTo(13.0f, 13.0f)
              lineTo(15.0f, 13.0f)
              lineTo(15.0f, 14.0f)
              lineTo(13.0f, 14.0f)
              close()
              // This second contour is a 1 by 3 rectangle at x 15 to 16, y 17 to 20, lying wholly
              // inside the bottom block. Under EvenOdd fill it is left unpainted, so it shows as a
              // hole.
              moveTo(15.0f, 20.0f)
              lineTo(15.0f, 17.0f)
              lineTo(16.0f, 17.0f)
              lineTo(16.0f, 20.0f)
              lineTo(15.0f, 20.0f)
              close()
          }
      }
      .build()
      // The non-null assertion holds because the field was assigned just above.
      return _CicFileArchive!!
  }

/**
 * Holds the built vector for the getter above; it stays null until the first read.
 */
private var _CicFileArchive: ImageVector? = null
