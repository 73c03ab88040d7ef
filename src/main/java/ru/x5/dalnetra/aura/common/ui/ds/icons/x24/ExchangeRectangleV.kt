/*
 * Lazily builds a 24dp icon of two opposing vertical arrows with bent tails and exposes it as an
 * extension property on HaloIcons.X24. The first read fills one black even-odd path through
 * ImageVector.Builder and caches the result in a file-private variable. Later reads return that
 * cached instance. The geometry matches the horizontal exchange icon turned a quarter-turn
 * clockwise: each point (x, y) there maps to (24 - y, x) here.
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
 * Holds the built vector once the getter has run. Before that it is null.
 */
private var cachedExchangeRectangleV: ImageVector? = null

public val HaloIcons.X24.ExchangeRectangleV: ImageVector
    get() {
        // The local copy is what the null check smart-casts, allowing the cached value to be
        // returned without a second read.
        val current = cachedExchangeRectangleV
        if (current != null) return current

        // With the viewport and default size both 24, path coordinates map one-to-one onto dp at
        // the default size.
        return ImageVector.Builder(
            name = "Medium.ExchangeRectangleV",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only the solid black fill draws anything here, because stroke is null.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineWidth = 0.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The first subpath is the right-hand arrow. Its head points up with the tip near
                // (17, 4). Its shaft runs down between x 16 and 18, then bends left to a rounded
                // end at (12, 19).
                moveTo(19.293f, 8.707f)
                curveTo(19.683f, 9.098f, 20.317f, 9.098f, 20.707f, 8.707f)
                curveTo(21.098f, 8.317f, 21.098f, 7.683f, 20.707f, 7.293f)
                lineTo(17.707f, 4.293f)
                curveTo(17.317f, 3.902f, 16.683f, 3.902f, 16.293f, 4.293f)
                lineTo(13.293f, 7.293f)
                curveTo(12.902f, 7.683f, 12.902f, 8.317f, 13.293f, 8.707f)
                curveTo(13.683f, 9.098f, 14.317f, 9.098f, 14.707f, 8.707f)
                // 7.414 is where the head's left diagonal meets the shaft. Going up-right at 45
                // degrees from (14.707, 8.707) to x 16 shifts y by 1.293, so y = 8.707 - 1.293.
                lineTo(16f, 7.414f)
                lineTo(16f, 16f)
                curveTo(16f, 17.105f, 15.105f, 18f, 14f, 18f)
                horizontalLineTo(13f)
                curveTo(12.448f, 18f, 12f, 18.448f, 12f, 19f)
                curveTo(12f, 19.552f, 12.448f, 20f, 13f, 20f)
                horizontalLineTo(14f)
                curveTo(16.209f, 20f, 18f, 18.209f, 18f, 16f)
                verticalLineTo(7.414f)
                lineTo(19.293f, 8.707f)
                close()
                // The second subpath is the first mirrored through (12, 12): (19.293, 8.707)
                // becomes (4.707, 15.293). Its head therefore points down near (7, 20), and its
                // tail bends right to (12, 5).
                moveTo(4.707f, 15.293f)
                curveTo(4.317f, 14.902f, 3.683f, 14.902f, 3.293f, 15.293f)
                curveTo(2.902f, 15.683f, 2.902f, 16.317f, 3.293f, 16.707f)
                lineTo(6.293f, 19.707f)
                curveTo(6.683f, 20.098f, 7.317f, 20.098f, 7.707f, 19.707f)
                lineTo(10.707f, 16.707f)
                curveTo(11.098f, 16.317f, 11.098f, 15.683f, 10.707f, 15.293f)
                curveTo(10.317f, 14.902f, 9.683f, 14.902f, 9.293f, 15.293f)
                lineTo(8f, 16.586f)
                lineTo(8f, 8f)
                curveTo(8f, 6.895f, 8.895f, 6f, 10f, 6f)
                horizontalLineTo(11f)
                curveTo(11.552f, 6f, 12f, 5.552f, 12f, 5f)
                curveTo(12f, 4.448f, 11.552f, 4f, 11f, 4f)
                horizontalLineTo(10f)
                curveTo(7.791f, 4f, 6f, 5.791f, 6f, 8f)
                // 16.586 equals 24 - 7.414, mirroring the shaft-to-head join of the first arrow.
                verticalLineTo(16.586f)
                lineTo(4.707f, 15.293f)
                close()
            }
        }.build().also { cachedExchangeRectangleV = it }
    }
