/*
 * Defines a second 16-dp icon on HaloIcons.X16 with the same build-once caching as ExchangeCircle:
 * the first read builds the ImageVector into a file-private field, and later reads return that
 * instance. Its single black path holds two closed subpaths. Each one is a short stub that bends
 * into a horizontal bar ending in an arrowhead, filled with the default fill type and no stroke.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first getter call, after which it holds the built vector; this file never resets
 * it.
 */
private var mExchangeRectangleH: ImageVector? = null

public val HaloIcons.X16.ExchangeRectangleH: ImageVector
    get() {
        // The early return skips rebuilding, and only this getter assigns the field, so the !!
        // holds.
        if (mExchangeRectangleH != null) return mExchangeRectangleH!!
        mExchangeRectangleH = Builder(name = "Small.ExchangeRectangleH", defaultWidth = 16.0.dp,
                defaultHeight = 16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
            // The fill rule only matters where subpaths overlap or nest. Here the two subpaths sit
            // in separate bands, y 8.028 to 15.046 and y 0.954 to 7.972, so DefaultFillType and
            // EvenOdd would fill the same area.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, fillAlpha = 1.0f,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = DefaultFillType) {
                // The lower subpath is a left stub running from y 8.028 down to 9.556 that rounds
                // into a bar between y 11.14 and 12.64. The bar ends in a right-pointing arrowhead
                // whose curved tip reaches about x 14.19 at y 11.89.
                moveTo(2.556f, 8.028f)
                curveTo(2.97f, 8.029f, 3.306f, 8.364f, 3.306f, 8.778f)
                verticalLineTo(9.556f)
                curveTo(3.306f, 10.43f, 4.015f, 11.14f, 4.889f, 11.14f)
                horizontalLineTo(11.635f)
                lineTo(10.581f, 10.086f)
                lineTo(10.53f, 10.029f)
                curveTo(10.289f, 9.735f, 10.307f, 9.3f, 10.581f, 9.025f)
                curveTo(10.856f, 8.751f, 11.29f, 8.734f, 11.584f, 8.975f)
                lineTo(11.642f, 9.025f)
                lineTo(13.975f, 11.359f)
                curveTo(14.267f, 11.652f, 14.268f, 12.127f, 13.975f, 12.42f)
                lineTo(11.642f, 14.753f)
                curveTo(11.349f, 15.046f, 10.874f, 15.045f, 10.581f, 14.753f)
                curveTo(10.288f, 14.46f, 10.289f, 13.985f, 10.581f, 13.692f)
                lineTo(11.634f, 12.64f)
                horizontalLineTo(4.889f)
                curveTo(3.186f, 12.64f, 1.806f, 11.258f, 1.806f, 9.556f)
                verticalLineTo(8.778f)
                curveTo(1.806f, 8.364f, 2.142f, 8.028f, 2.556f, 8.028f)
                close()
                // The upper subpath is the lower one turned half a turn about (8, 8). For example,
                // (2.556, 8.028) maps to (13.444, 7.972), and the bar at y 11.14 to 12.64 maps to
                // y 4.86 to 3.36, so this arrowhead points left.
                moveTo(4.358f, 1.247f)
                curveTo(4.65f, 0.954f, 5.125f, 0.955f, 5.418f, 1.247f)
                curveTo(5.711f, 1.54f, 5.711f, 2.015f, 5.418f, 2.308f)
                lineTo(4.366f, 3.36f)
                horizontalLineTo(11.111f)
                curveTo(12.813f, 3.36f, 14.193f, 4.742f, 14.194f, 6.444f)
                verticalLineTo(7.222f)
                curveTo(14.194f, 7.636f, 13.858f, 7.972f, 13.444f, 7.972f)
                curveTo(13.03f, 7.971f, 12.694f, 7.636f, 12.694f, 7.222f)
                verticalLineTo(6.444f)
                curveTo(12.693f, 5.57f, 11.985f, 4.86f, 11.111f, 4.86f)
                horizontalLineTo(4.365f)
                lineTo(5.418f, 5.914f)
                lineTo(5.47f, 5.971f)
                curveTo(5.71f, 6.265f, 5.693f, 6.7f, 5.418f, 6.975f)
                curveTo(5.144f, 7.249f, 4.71f, 7.266f, 4.415f, 7.025f)
                lineTo(4.358f, 6.975f)
                lineTo(2.025f, 4.641f)
                curveTo(1.732f, 4.348f, 1.732f, 3.873f, 2.025f, 3.58f)
                lineTo(4.358f, 1.247f)
                close()
            }
        }.build()
        // Returns the instance stored on the first call.
        return mExchangeRectangleH!!
    }
