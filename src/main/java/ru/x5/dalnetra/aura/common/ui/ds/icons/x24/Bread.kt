/*
 * Builds a 24 by 24 vector icon from a single even-odd filled black path and stores it in a
 * file-private variable, so only the first read of this HaloIcons.X24 extension property builds it
 * and every later read returns that same ImageVector. The path draws an outer outline, two cut-out
 * regions inside it, and two radius-1 circles that lie inside the first cut-out and so are painted
 * again.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built icon; it is null until the getter is first read, and nothing in this file resets
 * it.
 */
private var breadCache: ImageVector? = null

val HaloIcons.X24.Bread: ImageVector
    get() {
        // The !! is needed because the compiler will not smart-cast a mutable top-level property
        // after a null check.
        if (breadCache != null) return breadCache!!
        // Viewport and default size are both 24, so one path unit is 1dp at default size; drawn at
        // 48dp, each unit becomes 2dp.
        breadCache = ImageVector.Builder(
            name = "Medium.Bread",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With stroke set to null, the stroke alpha, width, cap, join and miter values draw
            // nothing and only the fill paints. EvenOdd flips each nested subpath between filled
            // and empty, which turns the inner subpaths into holes.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline spanning x 1 to 23 and y 2 to 22, with radius-2 rounded bottom
                // corners ending at (20,22) and (4,22).
                moveTo(7.801f, 2.021f)
                curveTo(7.867f, 2.007f, 7.936f, 2.0f, 8.006f, 2.0f)
                horizontalLineTo(8.5f)
                horizontalLineTo(15.5f)
                horizontalLineTo(15.994f)
                curveTo(16.064f, 2.0f, 16.133f, 2.007f, 16.199f, 2.021f)
                curveTo(17.966f, 2.127f, 19.591f, 2.634f, 20.812f, 3.442f)
                curveTo(22.056f, 4.266f, 23.0f, 5.494f, 23.0f, 7.0f)
                curveTo(23.0f, 7.932f, 22.632f, 8.772f, 22.055f, 9.464f)
                curveTo(22.027f, 9.497f, 22.012f, 9.525f, 22.005f, 9.542f)
                curveTo(22.003f, 9.546f, 22.002f, 9.549f, 22.002f, 9.551f)
                lineTo(22.0f, 9.555f)
                lineTo(22.0f, 9.557f)
                verticalLineTo(20.0f)
                curveTo(22.0f, 21.105f, 21.105f, 22.0f, 20.0f, 22.0f)
                horizontalLineTo(16.0f)
                horizontalLineTo(14.0f)
                horizontalLineTo(13.0f)
                horizontalLineTo(10.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(4.0f)
                curveTo(2.895f, 22.0f, 2.0f, 21.105f, 2.0f, 20.0f)
                verticalLineTo(9.557f)
                curveTo(2.0f, 9.555f, 1.999f, 9.552f, 1.997f, 9.547f)
                lineTo(1.995f, 9.542f)
                curveTo(1.988f, 9.525f, 1.973f, 9.497f, 1.945f, 9.464f)
                curveTo(1.368f, 8.772f, 1.0f, 7.932f, 1.0f, 7.0f)
                curveTo(1.0f, 5.494f, 1.944f, 4.266f, 3.188f, 3.442f)
                curveTo(3.571f, 3.189f, 3.993f, 2.965f, 4.447f, 2.774f)
                curveTo(5.442f, 2.356f, 6.588f, 2.094f, 7.801f, 2.021f)
                close()
                // First cut-out, roughly x 3 to 14 and y 4 to 20. It lies inside the outline, so
                // even-odd leaves it unpainted. Its right edge runs straight along x 13 from y 20
                // up to 9.555.
                moveTo(8.5f, 4.0f)
                curveTo(8.347f, 4.0f, 8.196f, 4.004f, 8.047f, 4.011f)
                lineTo(8.042f, 4.011f)
                curveTo(6.981f, 4.061f, 6.022f, 4.283f, 5.233f, 4.614f)
                curveTo(4.884f, 4.76f, 4.568f, 4.927f, 4.291f, 5.11f)
                curveTo(3.953f, 5.334f, 3.688f, 5.569f, 3.489f, 5.806f)
                curveTo(3.15f, 6.21f, 3.0f, 6.623f, 3.0f, 7.0f)
                curveTo(3.0f, 7.381f, 3.146f, 7.781f, 3.481f, 8.183f)
                curveTo(3.767f, 8.525f, 4.0f, 8.999f, 4.0f, 9.555f)
                verticalLineTo(20.0f)
                horizontalLineTo(8.0f)
                horizontalLineTo(10.0f)
                lineTo(13.0f, 20.0f)
                verticalLineTo(9.555f)
                curveTo(13.0f, 8.999f, 13.233f, 8.525f, 13.519f, 8.183f)
                curveTo(13.854f, 7.781f, 14.0f, 7.381f, 14.0f, 7.0f)
                curveTo(14.0f, 6.372f, 13.583f, 5.645f, 12.572f, 5.023f)
                curveTo(11.578f, 4.411f, 10.14f, 4.0f, 8.5f, 4.0f)
                close()
                // Second cut-out, x 15 to 21 and y 4 to 20. Its edge runs out to x 18 at y 8,
                // turns on a radius-1 arc around (18,9) and returns along y 10 to x 15. This
                // leaves a painted rounded bar reaching into the hole from the strip between the
                // two cut-outs.
                moveTo(15.0f, 10.0f)
                verticalLineTo(20.0f)
                lineTo(16.0f, 20.0f)
                lineTo(20.0f, 20.0f)
                verticalLineTo(9.555f)
                curveTo(20.0f, 8.999f, 20.233f, 8.525f, 20.519f, 8.183f)
                curveTo(20.854f, 7.781f, 21.0f, 7.381f, 21.0f, 7.0f)
                curveTo(21.0f, 6.401f, 20.623f, 5.715f, 19.709f, 5.11f)
                curveTo(18.805f, 4.512f, 17.488f, 4.083f, 15.958f, 4.011f)
                curveTo(15.922f, 4.009f, 15.887f, 4.005f, 15.851f, 4.0f)
                horizontalLineTo(15.5f)
                horizontalLineTo(14.535f)
                curveTo(15.406f, 4.783f, 16.0f, 5.803f, 16.0f, 7.0f)
                curveTo(16.0f, 7.347f, 15.949f, 7.681f, 15.855f, 8.0f)
                lineTo(18.0f, 8.0f)
                curveTo(18.552f, 8.0f, 19.0f, 8.448f, 19.0f, 9.0f)
                curveTo(19.0f, 9.552f, 18.552f, 10.0f, 18.0f, 10.0f)
                horizontalLineTo(15.0f)
                close()
                // Radius-1 circle centred at (7,7). It is inside both the outline and the first
                // cut-out, so its even-odd count is three and it is painted as a dot.
                moveTo(7.0f, 8.0f)
                curveTo(7.552f, 8.0f, 8.0f, 7.552f, 8.0f, 7.0f)
                curveTo(8.0f, 6.448f, 7.552f, 6.0f, 7.0f, 6.0f)
                curveTo(6.448f, 6.0f, 6.0f, 6.448f, 6.0f, 7.0f)
                curveTo(6.0f, 7.552f, 6.448f, 8.0f, 7.0f, 8.0f)
                close()
                // Another radius-1 dot, centred at (10,15), also inside the first cut-out and
                // therefore painted.
                moveTo(11.0f, 15.0f)
                curveTo(11.0f, 15.552f, 10.552f, 16.0f, 10.0f, 16.0f)
                curveTo(9.448f, 16.0f, 9.0f, 15.552f, 9.0f, 15.0f)
                curveTo(9.0f, 14.448f, 9.448f, 14.0f, 10.0f, 14.0f)
                curveTo(10.552f, 14.0f, 11.0f, 14.448f, 11.0f, 15.0f)
                close()
            }
        }.build()
        // Repeated reads return this identical cached object rather than a rebuilt one.
        return breadCache!!
    }
