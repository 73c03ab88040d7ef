/*
 * Lazily builds a 24 dp filled crescent moon icon as an extension property on HaloIcons.X24. The
 * first read constructs an ImageVector with one black even-odd path on a 24 by 24 viewport and
 * stores it in a file-level variable. Every later read returns that stored instance.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Cache for the built icon; it stays null until the getter first runs.
 */
private var _MoonFilled: ImageVector? = null

public val HaloIcons.X24.MoonFilled: ImageVector
  get() {
    if (_MoonFilled != null) return _MoonFilled!!
    _MoonFilled = ImageVector.Builder(
      name = "Medium.MoonFilled",
      defaultWidth = 24.0.dp,
      defaultHeight = 24.0.dp,
      viewportWidth = 24.0f,
      viewportHeight = 24.0f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)),
        stroke = null,
        strokeLineWidth = 0.0f,
        strokeLineCap = Butt,
        strokeLineJoin = Miter,
        strokeLineMiter = 4.0f,
        pathFillType = EvenOdd,
      ) {
        // The outer edge is half a circle centred at (11, 12) with radius 10. Its control offsets
        // of 5.523 are 10 times the usual 0.5523 factor for drawing a circle with cubic curves.
        moveTo(11.0f, 22.0f)
        curveTo(16.523f, 22.0f, 21.0f, 17.523f, 21.0f, 12.0f)
        curveTo(21.0f, 6.477f, 16.523f, 2.0f, 11.0f, 2.0f)
        curveTo(10.067f, 2.0f, 9.164f, 2.128f, 8.307f, 2.367f)
        curveTo(11.552f, 3.387f, 13.906f, 6.419f, 13.906f, 10.0f)
        curveTo(13.906f, 14.418f, 10.324f, 18.0f, 5.905f, 18.0f)
        curveTo(4.678f, 18.0f, 3.514f, 17.723f, 2.474f, 17.229f)
        curveTo(4.234f, 20.091f, 7.394f, 22.0f, 11.0f, 22.0f)
        close()
      }
    }
    .build()
    return _MoonFilled!!
  }
