/*
 * Supplies the FileAudio icon as a 24 by 24 dp ImageVector whose viewport units match dp, built on
 * first read. The getter draws a stroked page shape and then a filled glyph on top of it. It
 * stores the vector in a private file-level field and returns that stored instance on this and
 * every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.attachments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.legacy.LegacyIcons

val LegacyIcons.Attachments.FileAudio: ImageVector
  get() {
      // Once the vector has been built, it is returned at once, and the builder is skipped.
      if (_CicFileAudio != null) {
          return _CicFileAudio!!
      }
      _CicFileAudio = Builder(name = "CicFileAudio", defaultWidth = 24.dp, defaultHeight = 24.dp,
              viewportWidth = 24f, viewportHeight = 24f).apply {
          // Page shape: x 2.25 to 21.75 and y 0.25 to 23.75, with 1.75-unit rounded corners and
          // the top right corner cut by a slanted edge from about (16.95, 0.73) to (21.2, 4.73).
          // The 0.5 stroke is centred on the path, so its outer edge reaches y 0 and y 24, and x 2
          // and x 22.
          path(fill = SolidColor(Color.White), fillAlpha = 1.0f, stroke =
                  SolidColor(Color(0xFFCFD4DC)), strokeAlpha = 1.0f, strokeLineWidth = 0.5f,
                  strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                  pathFillType = NonZero) {
              moveTo(20.0f, 23.75f)
              horizontalLineTo(4.0f)
              curveTo(3.034f, 23.75f, 2.25f, 22.966f, 2.25f, 22.0f)
              verticalLineTo(2.0f)
              curveTo(2.25f, 1.033f, 3.034f, 0.25f, 4.0f, 0.25f)
              horizontalLineTo(15.751f)
              curveTo(16.198f, 0.25f, 16.627f, 0.421f, 16.952f, 0.727f)
              lineTo(19.101f, 2.753f)
              lineTo(21.201f, 4.733f)
              curveTo(21.551f, 5.063f, 21.75f, 5.524f, 21.75f, 6.006f)
              verticalLineTo(22.0f)
              curveTo(21.75f, 22.966f, 20.966f, 23.75f, 20.0f, 23.75f)
              close()
          }
          // Glyph: two ellipses, 5 wide and 4 tall, centred at (8.5, 15) and (16.5, 16). Stems at
          // x 6 to 7 and x 14 to 15 rise from them to a slanted bar whose top edge climbs from y
          // 6.504 to 7.504.
          path(fill = SolidColor(Color(0xFFB4BBC6)), fillAlpha = 1.0f, stroke = null, strokeAlpha
                  = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin =
                  StrokeJoin.Companion.Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
              moveTo(6.562f, 6.504f)
              lineTo(6.0f, 6.434f)
              verticalLineTo(7.0f)
              verticalLineTo(15.0f)
              curveTo(6.0f, 16.105f, 7.119f, 17.0f, 8.5f, 17.0f)
              curveTo(9.881f, 17.0f, 11.0f, 16.105f, 11.0f, 15.0f)
              curveTo(11.0f, 13.895f, 9.881f, 13.0f, 8.5f, 13.0f)
              curveTo(7.937f, 13.0f, 7.418f, 13.149f, 7.0f, 13.4f)
              verticalLineTo(7.566f)
              // This edge, from (7, 7.566) to (14, 8.441), forms the underside of the bar, and the
              // top edge is closed by the return segments at the end of the path.
              lineTo(14.0f, 8.441f)
              verticalLineTo(16.0f)
              curveTo(14.0f, 17.105f, 15.119f, 18.0f, 16.5f, 18.0f)
              curveTo(17.881f, 18.0f, 19.0f, 17.105f, 19.0f, 16.0f)
              curveTo(19.0f, 14.895f, 17.881f, 14.0f, 16.5f, 14.0f)
              curveTo(15.937f, 14.0f, 15.418f, 14.149f, 15.0f, 14.4f)
              verticalLineTo(8.0f)
              verticalLineTo(7.559f)
              lineTo(14.562f, 7.504f)
              lineTo(6.562f, 6.504f)
              close()
          }
      }
      .build()
      // The non-null assertion holds because the field was assigned just above.
      return _CicFileAudio!!
  }

/**
 * Holds the built vector for the getter above; it stays null until the first read.
 */
private var _CicFileAudio: ImageVector? = null
