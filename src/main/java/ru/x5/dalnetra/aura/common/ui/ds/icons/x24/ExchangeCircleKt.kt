/*
 * Builds a 24 dp black icon of two separate 2-unit-wide curved bands, each ending in an L-shaped
 * head, one head at the top left and one at the bottom right, and caches it in a file-private
 * field. The getter returns the stored vector once it is set, so only the first read builds it and
 * later reads share one ImageVector.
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
 * Null until ExchangeCircle is first read, and assigned only by its getter.
 */
private var _ExchangeCircle: ImageVector? = null

public val HaloIcons.X24.ExchangeCircle: ImageVector
    get() {
        if (_ExchangeCircle != null) {
            return _ExchangeCircle!!
        }
        _ExchangeCircle = ImageVector.Builder(
            name = "Medium.ExchangeCircle",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // There is no stroke, so only the fill shows; the two contours do not overlap (the
            // left one reaches x ≈ 11.04, the right one starts near 12.96), so EvenOdd fills both
            // in full.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Left contour starts with an L-shaped head: a bar along y = 3 to 5 and another
                // along x = 8 to 10, with their ends rounded by radius-1 arcs.
                moveTo(x = 3.0f, y = 4.0f)
                curveTo(3.0f, 3.448f, 3.448f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(9.0f)
                curveTo(9.552f, 3.0f, 10.0f, 3.448f, 10.0f, 4.0f)
                verticalLineTo(9.0f)
                curveTo(10.0f, 9.552f, 9.552f, 10.0f, 9.0f, 10.0f)
                curveTo(8.448f, 10.0f, 8.0f, 9.552f, 8.0f, 9.0f)
                verticalLineTo(6.257f)
                // From the head at x = 8 the band sweeps left and down to about (10.19, 18.76); a
                // rounded cap then turns it back along a parallel outer arc that ends at y = 5.
                curveTo(7.032f, 6.931f, 6.247f, 7.841f, 5.722f, 8.905f)
                curveTo(5.11f, 10.147f, 4.879f, 11.542f, 5.06f, 12.915f)
                curveTo(5.241f, 14.288f, 5.824f, 15.576f, 6.737f, 16.617f)
                curveTo(7.65f, 17.657f, 8.851f, 18.404f, 10.188f, 18.763f)
                curveTo(10.722f, 18.906f, 11.038f, 19.454f, 10.895f, 19.987f)
                curveTo(10.752f, 20.521f, 10.204f, 20.837f, 9.671f, 20.694f)
                curveTo(7.951f, 20.234f, 6.407f, 19.274f, 5.233f, 17.935f)
                curveTo(4.06f, 16.597f, 3.309f, 14.941f, 3.077f, 13.176f)
                curveTo(2.845f, 11.411f, 3.141f, 9.617f, 3.928f, 8.021f)
                curveTo(4.508f, 6.845f, 5.334f, 5.816f, 6.345f, 5.0f)
                horizontalLineTo(4.0f)
                curveTo(3.448f, 5.0f, 3.0f, 4.552f, 3.0f, 4.0f)
                close()
                // Right contour repeats the left one turned 180° about (12, 12); for example 24 −
                // 6.345 = 17.655, close to the 17.658 used below.
                moveTo(14.329f, 3.308f)
                curveTo(13.796f, 3.165f, 13.248f, 3.481f, 13.105f, 4.015f)
                curveTo(12.962f, 4.548f, 13.278f, 5.097f, 13.812f, 5.24f)
                curveTo(15.149f, 5.598f, 16.35f, 6.345f, 17.263f, 7.386f)
                curveTo(18.176f, 8.427f, 18.759f, 9.715f, 18.94f, 11.087f)
                curveTo(19.121f, 12.46f, 18.89f, 13.856f, 18.278f, 15.097f)
                curveTo(17.753f, 16.161f, 16.968f, 17.072f, 16.0f, 17.746f)
                // The head bars here lie along x = 14 to 16 and y = 19 to 21, mirroring the left
                // head.
                verticalLineTo(15.0f)
                curveTo(16.0f, 14.448f, 15.552f, 14.0f, 15.0f, 14.0f)
                curveTo(14.448f, 14.0f, 14.0f, 14.448f, 14.0f, 15.0f)
                verticalLineTo(20.0f)
                curveTo(14.0f, 20.552f, 14.448f, 21.0f, 15.0f, 21.0f)
                horizontalLineTo(20.0f)
                curveTo(20.552f, 21.0f, 21.0f, 20.552f, 21.0f, 20.0f)
                curveTo(21.0f, 19.448f, 20.552f, 19.0f, 20.0f, 19.0f)
                horizontalLineTo(17.658f)
                curveTo(18.668f, 18.184f, 19.493f, 17.156f, 20.072f, 15.982f)
                curveTo(20.859f, 14.385f, 21.155f, 12.591f, 20.923f, 10.826f)
                curveTo(20.691f, 9.062f, 19.94f, 7.405f, 18.767f, 6.067f)
                curveTo(17.593f, 4.729f, 16.049f, 3.769f, 14.329f, 3.308f)
                close()
            }
        }.build()
        return _ExchangeCircle!!
    }
