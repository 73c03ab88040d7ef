/*
 * Builds a 16 dp hourglass-style vector icon on the first read of HaloIcons.X16.ClockSandclock,
 * caches it in a file-private field and returns the cached instance afterwards. It is one black
 * path using the default non-zero fill rule, so the third subpath's winding direction decides
 * whether it is filled or hollowed out.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read fills it.
 */
private var _ClockSandclock: ImageVector? = null

val HaloIcons.X16.ClockSandclock: ImageVector
  get() {
    if (_ClockSandclock != null) return _ClockSandclock!!
    _ClockSandclock = ImageVector.Builder(
      name = "Small.ClockSandclock",
      defaultWidth = 16.dp,
      defaultHeight = 16.dp,
      viewportWidth = 16f,
      viewportHeight = 16f,
    ).apply {
      path(
        fill = SolidColor(Color(0xFF000000)),
      ) {
        // Bottom bar: 1.4 units tall from y 13.6 to 15, with a rounded end of radius 0.7 on each
        // side.
        moveTo(12.641f, 13.614f)
        curveTo(12.96f, 13.68f, 13.199f, 13.962f, 13.199f, 14.3f)
        curveTo(13.199f, 14.638f, 12.959f, 14.92f, 12.641f, 14.985f)
        lineTo(12.5f, 15.0f)
        horizontalLineTo(2.7f)
        curveTo(2.314f, 15.0f, 2.0f, 14.686f, 2.0f, 14.3f)
        curveTo(2.0f, 13.913f, 2.314f, 13.6f, 2.7f, 13.6f)
        horizontalLineTo(12.5f)
        lineTo(12.641f, 13.614f)
        close()
        // Top bar plus the hourglass frame, traced clockwise; the lower half goes around its inner
        // chamber, so that chamber stays empty, and a solid waist remains from y 7.072 to 8.925.
        moveTo(12.641f, 1.015f)
        curveTo(12.96f, 1.08f, 13.199f, 1.362f, 13.199f, 1.7f)
        curveTo(13.199f, 2.038f, 12.96f, 2.32f, 12.641f, 2.386f)
        lineTo(12.5f, 2.4f)
        horizontalLineTo(11.8f)
        verticalLineTo(3.8f)
        curveTo(11.8f, 4.361f, 11.518f, 5.529f, 10.481f, 6.428f)
        lineTo(8.668f, 7.999f)
        lineTo(10.481f, 9.57f)
        curveTo(11.517f, 10.469f, 11.799f, 11.638f, 11.799f, 12.199f)
        verticalLineTo(13.599f)
        horizontalLineTo(10.399f)
        verticalLineTo(12.199f)
        curveTo(10.399f, 11.982f, 10.25f, 11.222f, 9.564f, 10.628f)
        lineTo(7.6f, 8.925f)
        lineTo(5.635f, 10.628f)
        curveTo(4.949f, 11.222f, 4.8f, 11.982f, 4.8f, 12.199f)
        verticalLineTo(13.599f)
        horizontalLineTo(3.4f)
        verticalLineTo(12.199f)
        curveTo(3.4f, 11.638f, 3.682f, 10.469f, 4.719f, 9.57f)
        lineTo(6.53f, 7.999f)
        lineTo(4.718f, 6.428f)
        curveTo(3.682f, 5.529f, 3.4f, 4.361f, 3.399f, 3.8f)
        verticalLineTo(2.4f)
        horizontalLineTo(2.7f)
        curveTo(2.314f, 2.4f, 2.0f, 2.087f, 2.0f, 1.7f)
        curveTo(2.0f, 1.314f, 2.314f, 1.0f, 2.7f, 1.0f)
        horizontalLineTo(12.5f)
        lineTo(12.641f, 1.015f)
        close()
        // Top chamber, traced counter-clockwise inside the frame; the opposite winding cancels the
        // frame's fill under the non-zero rule, leaving it hollow.
        moveTo(4.8f, 3.8f)
        curveTo(4.8f, 4.017f, 4.949f, 4.776f, 5.635f, 5.37f)
        lineTo(7.6f, 7.072f)
        lineTo(9.564f, 5.37f)
        curveTo(10.25f, 4.776f, 10.399f, 4.017f, 10.399f, 3.8f)
        verticalLineTo(2.4f)
        horizontalLineTo(4.8f)
        verticalLineTo(3.8f)
        close()
      }
    }.build()
    // Safe to unwrap because the builder result was just assigned.
    return _ClockSandclock!!
  }
