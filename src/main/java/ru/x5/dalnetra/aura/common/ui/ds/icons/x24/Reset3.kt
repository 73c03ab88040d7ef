/*
 * Supplies a second 24 by 24 icon on HaloIcons.X24, using the same build-once caching as its
 * neighbour but with its own private field. The builder adds two paths in order: first a black
 * filled shape of one outer and one inner contour on the left, then a black stroke-only path of
 * three line segments on the right. Later paths draw over earlier ones, but these two do not
 * overlap.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X24.Reset3: ImageVector
    get() {
        // The non-null assertion is required because a mutable top-level var is not smart-cast
        // after the null check.
        if (_Reset3 != null) {
            return _Reset3!!
        }
        _Reset3 = Builder(
            name = "Medium.Reset3", defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // This outer contour and the inner one after it wind in opposite directions, so
                // under NonZero fill the inner region is left as a hole. Together they span x
                // 1.878 to 11.13 and y 5.13 to 18.18.
                moveTo(6.504f, 18.18f)
                curveTo(5.004f, 18.18f, 3.858f, 17.616f, 3.066f, 16.488f)
                curveTo(2.274f, 15.348f, 1.878f, 13.728f, 1.878f, 11.628f)
                curveTo(1.878f, 10.212f, 2.052f, 9.024f, 2.4f, 8.064f)
                curveTo(2.76f, 7.092f, 3.282f, 6.36f, 3.966f, 5.868f)
                curveTo(4.662f, 5.376f, 5.508f, 5.13f, 6.504f, 5.13f)
                curveTo(8.016f, 5.13f, 9.162f, 5.682f, 9.942f, 6.786f)
                curveTo(10.733f, 7.89f, 11.13f, 9.498f, 11.13f, 11.61f)
                curveTo(11.13f, 13.014f, 10.95f, 14.208f, 10.59f, 15.192f)
                curveTo(10.241f, 16.164f, 9.726f, 16.908f, 9.042f, 17.424f)
                curveTo(8.358f, 17.928f, 7.512f, 18.18f, 6.504f, 18.18f)
                close()
                moveTo(6.504f, 16.29f)
                curveTo(7.32f, 16.29f, 7.92f, 15.912f, 8.304f, 15.156f)
                curveTo(8.7f, 14.4f, 8.898f, 13.218f, 8.898f, 11.61f)
                curveTo(8.898f, 10.002f, 8.7f, 8.838f, 8.304f, 8.118f)
                curveTo(7.92f, 7.386f, 7.32f, 7.02f, 6.504f, 7.02f)
                curveTo(5.7f, 7.02f, 5.1f, 7.386f, 4.704f, 8.118f)
                curveTo(4.308f, 8.838f, 4.11f, 10.002f, 4.11f, 11.61f)
                curveTo(4.11f, 13.218f, 4.308f, 14.4f, 4.704f, 15.156f)
                curveTo(5.1f, 15.912f, 5.7f, 16.29f, 6.504f, 16.29f)
                close()
            }
            // This path is stroke-only: fill is null and the width is 2 units. Round caps extend
            // each segment end by half the width, 1 unit, so the horizontal line covers x 12.5 to
            // 23, clear of the filled shape's right edge at 11.13.
            path(
                fill = null, stroke = SolidColor(Color(0xFF000000)), strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round, strokeLineJoin = StrokeJoin.Round, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero
            ) {
                moveTo(22.0f, 12.0f)
                horizontalLineTo(13.5f)
                // Each moveTo back to (13.5, 12) starts a new subpath, so the three segments are
                // stroked separately and meet through overlapping round caps rather than a line
                // join.
                moveTo(13.5f, 12.0f)
                lineTo(16.5f, 9.0f)
                moveTo(13.5f, 12.0f)
                lineTo(16.5f, 15.0f)
            }
        }
            .build()
        return _Reset3!!
    }

/**
 * Cache for the built vector; it stays null until the first read.
 */
private var _Reset3: ImageVector? = null
