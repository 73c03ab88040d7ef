/*
 * Builds a 24 by 24 heart-shaped vector icon on the first read of the extension property and keeps
 * it in a file-private variable for every later read. One closed, solid black path forms the
 * outline. Two curved lobes meet at a notch near the top centre and narrow to a rounded point at
 * the bottom.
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
 * Stays null until the getter first builds the vector, then holds it.
 */
private var _HeartFilled: ImageVector? = null

val HaloIcons.X24.HeartFilled: ImageVector
  get() {
      if (_HeartFilled != null) {
          return _HeartFilled!!
      }
      // The viewport equals the default size, so path units map one-to-one onto dp at 24 dp.
      _HeartFilled = Builder(name = "Medium.HeartFilled", defaultWidth = 24.0.dp, defaultHeight =
              24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
          path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                  1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                  strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
              moveTo(16.262f, 3.0f)
              curveTo(15.506f, 3.0f, 14.758f, 3.152f, 14.06f, 3.446f)
              curveTo(13.363f, 3.741f, 12.731f, 4.172f, 12.199f, 4.714f)
              lineTo(12.199f, 4.714f)
              // This is the notch where the two lobes meet, at x 12, just below the lobes' top
              // edge at y 3.
              lineTo(12.0f, 4.917f)
              lineTo(11.801f, 4.714f)
              curveTo(10.726f, 3.619f, 9.265f, 3.0f, 7.737f, 3.0f)
              curveTo(6.209f, 3.0f, 4.748f, 3.619f, 3.674f, 4.714f)
              curveTo(2.6f, 5.808f, 2.0f, 7.289f, 2.0f, 8.828f)
              curveTo(2.0f, 10.368f, 2.6f, 11.848f, 3.674f, 12.943f)
              lineTo(4.587f, 13.873f)
              // The left side runs straight to the bottom tip. The two curves after it round the
              // tip between x 11.286 and 12.714, reaching down to y 21.
              lineTo(11.286f, 20.7f)
              curveTo(11.474f, 20.892f, 11.731f, 21.0f, 12.0f, 21.0f)
              curveTo(12.268f, 21.0f, 12.526f, 20.892f, 12.714f, 20.7f)
              // The right side mirrors the left, climbing back to x 20.326 before the curves trace
              // the right lobe up to the start point.
              lineTo(19.413f, 13.873f)
              lineTo(20.326f, 12.943f)
              lineTo(20.326f, 12.943f)
              curveTo(20.858f, 12.401f, 21.279f, 11.758f, 21.566f, 11.053f)
              curveTo(21.853f, 10.347f, 22.0f, 9.591f, 22.0f, 8.828f)
              curveTo(22.0f, 8.066f, 21.853f, 7.31f, 21.566f, 6.604f)
              curveTo(21.279f, 5.898f, 20.858f, 5.256f, 20.326f, 4.714f)
              curveTo(19.794f, 4.172f, 19.162f, 3.741f, 18.464f, 3.446f)
              curveTo(17.767f, 3.152f, 17.018f, 3.0f, 16.262f, 3.0f)
              close()
          }
      }
      .build()
      // Returns the instance cached just above.
      return _HeartFilled!!
  }
