/*
 * Builds a 24 by 24 dp Compose ImageVector of two opposed vertical arrows and exposes it as an
 * extension property on UnaIcons.x24. It uses the same build-once caching as the horizontal
 * exchange icon: the first read fills a file-private field, and later reads return that instance.
 * The path is the horizontal icon turned a quarter turn clockwise. Each point (x, y) there appears
 * here as (24 − y, x), so it gives a right arrow pointing up with its tail bending left at the
 * bottom and a left arrow pointing down with its tail bending right at the top.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Cache for the built icon; it stays null until the first read of ExchangeRectangleV.
 */
private var _exchangeRectangleV: ImageVector? = null

public val UnaIcons.x24.ExchangeRectangleV: ImageVector
    get() {
        // A non-null cache short-circuits the getter, so the builder and path code run only on the
        // first read.
        if (_exchangeRectangleV != null) {
            return _exchangeRectangleV!!
        }
        _exchangeRectangleV = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ExchangeRectangleV",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // The fill is solid black with the even-odd rule; stroke is null, so the stroke
            // settings below leave no visible line.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(19.2929f, 8.70711f)
                curveTo(19.6834f, 9.09763f, 20.3166f, 9.09763f, 20.7071f, 8.70711f)
                curveTo(21.0976f, 8.31658f, 21.0976f, 7.68342f, 20.7071f, 7.29289f)
                lineTo(17.7071f, 4.29289f)
                curveTo(17.3166f, 3.90237f, 16.6834f, 3.90237f, 16.2929f, 4.29289f)
                lineTo(13.2929f, 7.29289f)
                curveTo(12.9024f, 7.68342f, 12.9024f, 8.31658f, 13.2929f, 8.70711f)
                curveTo(13.6834f, 9.09763f, 14.3166f, 9.09763f, 14.7071f, 8.70711f)
                // This is where the arrowhead meets the shaft's left edge at x = 16; 14.7071 +
                // 1.2929 = 16 and 8.70711 − 1.2929 = 7.41421, which gives the 45 degree inner
                // edge.
                lineTo(16f, 7.41421f)
                lineTo(16f, 16f)
                // A radius 2 corner takes the shaft from (16, 16) to the tail at (14, 18), and the
                // tail ends in a radius 1 rounded cap around (13, 19).
                curveTo(16f, 17.1046f, 15.1046f, 18f, 14f, 18f)
                horizontalLineTo(13f)
                curveTo(12.4477f, 18f, 12f, 18.4477f, 12f, 19f)
                curveTo(12f, 19.5523f, 12.4477f, 20f, 13f, 20f)
                horizontalLineTo(14f)
                curveTo(16.2091f, 20f, 18f, 18.2091f, 18f, 16f)
                verticalLineTo(7.41421f)
                lineTo(19.2929f, 8.70711f)
                close()
                // The second outline is the first one turned half a turn about (12, 12); for
                // example, (19.2929, 8.70711) maps to (4.70711, 15.2929).
                moveTo(4.70711f, 15.2929f)
                curveTo(4.31658f, 14.9024f, 3.68342f, 14.9024f, 3.29289f, 15.2929f)
                curveTo(2.90237f, 15.6834f, 2.90237f, 16.3166f, 3.29289f, 16.7071f)
                lineTo(6.29289f, 19.7071f)
                curveTo(6.68342f, 20.0976f, 7.31658f, 20.0976f, 7.70711f, 19.7071f)
                lineTo(10.7071f, 16.7071f)
                curveTo(11.0976f, 16.3166f, 11.0976f, 15.6834f, 10.7071f, 15.2929f)
                curveTo(10.3166f, 14.9024f, 9.68342f, 14.9024f, 9.29289f, 15.2929f)
                lineTo(8f, 16.5858f)
                lineTo(8f, 8f)
                curveTo(8f, 6.89543f, 8.89543f, 6f, 10f, 6f)
                horizontalLineTo(11f)
                curveTo(11.5523f, 6f, 12f, 5.55229f, 12f, 5f)
                curveTo(12f, 4.44772f, 11.5523f, 4f, 11f, 4f)
                horizontalLineTo(10f)
                curveTo(7.79086f, 4f, 6f, 5.79086f, 6f, 8f)
                verticalLineTo(16.5858f)
                lineTo(4.70711f, 15.2929f)
                close()
            }
        }.build()
        return _exchangeRectangleV!!
    }
