/*
 * Builds, once, a 24 by 24 vector image of two rounded vertical bars inside a circular ring and
 * exposes it as an extension property. Later reads return the instance stored in the file-private
 * cache.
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

val HaloIcons.X24.PauseOutlined: ImageVector
    get() {
        // The cache is a mutable top-level var, so Kotlin cannot smart-cast it after the null
        // check and needs the !! below.
        if (pauseOutlinedCache != null) {
            return pauseOutlinedCache!!
        }
        pauseOutlinedCache = Builder(name = "Medium.PauseOutlined", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Fill only, in opaque black. With EvenOdd, a point is filled when an odd number of
            // subpaths enclose it.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin =
                    DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // Inner circle of radius 8 around (12, 12), built from four cubic arcs. The
                // control offset 4.418 is 8 × 0.5523, which gives 12 − 4.418 = 7.582.
                moveTo(12.0f, 4.0f)
                curveTo(7.582f, 4.0f, 4.0f, 7.582f, 4.0f, 12.0f)
                curveTo(4.0f, 16.418f, 7.582f, 20.0f, 12.0f, 20.0f)
                curveTo(16.418f, 20.0f, 20.0f, 16.418f, 20.0f, 12.0f)
                curveTo(20.0f, 7.582f, 16.418f, 4.0f, 12.0f, 4.0f)
                close()
                // Outer circle of radius 10, so 12 − 5.523 = 6.477. The band between the circles
                // is enclosed once and filled, while the inner disc is enclosed twice and left
                // clear.
                moveTo(2.0f, 12.0f)
                curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f)
                curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f)
                curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f)
                curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f)
                close()
                // Left bar, from x 9 to 11 and y 8 to 16, with ends rounded at radius 1. It is
                // enclosed three times, so it is filled. The right bar repeats the shape at x 13
                // to 15.
                moveTo(10.0f, 8.0f)
                curveTo(10.552f, 8.0f, 11.0f, 8.448f, 11.0f, 9.0f)
                verticalLineTo(15.0f)
                curveTo(11.0f, 15.552f, 10.552f, 16.0f, 10.0f, 16.0f)
                curveTo(9.448f, 16.0f, 9.0f, 15.552f, 9.0f, 15.0f)
                verticalLineTo(9.0f)
                curveTo(9.0f, 8.448f, 9.448f, 8.0f, 10.0f, 8.0f)
                close()
                moveTo(15.0f, 9.0f)
                curveTo(15.0f, 8.448f, 14.552f, 8.0f, 14.0f, 8.0f)
                curveTo(13.448f, 8.0f, 13.0f, 8.448f, 13.0f, 9.0f)
                verticalLineTo(15.0f)
                curveTo(13.0f, 15.552f, 13.448f, 16.0f, 14.0f, 16.0f)
                curveTo(14.552f, 16.0f, 15.0f, 15.552f, 15.0f, 15.0f)
                verticalLineTo(9.0f)
                close()
            }
        }
        .build()
        return pauseOutlinedCache!!
    }

private var pauseOutlinedCache: ImageVector? = null
