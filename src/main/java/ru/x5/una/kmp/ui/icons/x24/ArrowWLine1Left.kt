/*
 * Builds a 24-unit black icon of a leftward arrow pointing away from a vertical bar on the right,
 * and exposes it as `UnaIcons.x24.ArrowWLine1Left`. The vector is built on first access, stored in
 * a private top-level variable, and returned from that variable afterwards.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector; it stays null until the first getter call.
 */
private var _arrowWLine1Left: ImageVector? = null

public val UnaIcons.x24.ArrowWLine1Left: ImageVector
    get() {
        // Skips the rebuild when a vector is already cached.
        if (_arrowWLine1Left != null) {
            return _arrowWLine1Left!!
        }
        // The 24dp default size equals the 24-unit viewport, so path coordinates read directly as
        // dp at default size.
        _arrowWLine1Left = Builder(name =
                "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine1Left", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Solid black fill with no stroke; the bar and the arrow are disjoint, so even-odd
            // filling fills both.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                    StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.EvenOdd) {
                // Draws the right-hand bar at x 19–21 and y 5–19, with radius-1 rounded ends
                // (control offset 0.5523).
                moveTo(21.0f, 6.0f)
                curveTo(21.0f, 5.44772f, 20.5523f, 5.0f, 20.0f, 5.0f)
                curveTo(19.4477f, 5.0f, 19.0f, 5.44772f, 19.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(19.0f, 18.5523f, 19.4477f, 19.0f, 20.0f, 19.0f)
                curveTo(20.5523f, 19.0f, 21.0f, 18.5523f, 21.0f, 18.0f)
                verticalLineTo(6.0f)
                close()
                // Starts the arrow head's upper arm, whose round end of radius 1 is centred at (9,
                // 7).
                moveTo(9.70711f, 7.70711f)
                curveTo(10.0976f, 7.31658f, 10.0976f, 6.68342f, 9.70711f, 6.29289f)
                curveTo(9.31658f, 5.90237f, 8.68342f, 5.90237f, 8.29289f, 6.29289f)
                lineTo(3.29289f, 11.2929f)
                // Rounds the tip around (4, 12), so the leftmost point is x 3.
                curveTo(3.10536f, 11.4804f, 3.0f, 11.7348f, 3.0f, 12.0f)
                curveTo(3.0f, 12.2652f, 3.10536f, 12.5196f, 3.29289f, 12.7071f)
                lineTo(8.29289f, 17.7071f)
                curveTo(8.68342f, 18.0976f, 9.31658f, 18.0976f, 9.70711f, 17.7071f)
                curveTo(10.0976f, 17.3166f, 10.0976f, 16.6834f, 9.70711f, 16.2929f)
                // The x of 6.41421 is where the lower arm's inner edge reaches the shaft edge at y
                // 13, running at 45°: 9.70711 − 3.2929.
                lineTo(6.41421f, 13.0f)
                horizontalLineTo(16.0f)
                // Draws the shaft's rounded right end, centred at (16, 12), so it reaches x 17.
                curveTo(16.5523f, 13.0f, 17.0f, 12.5523f, 17.0f, 12.0f)
                curveTo(17.0f, 11.4477f, 16.5523f, 11.0f, 16.0f, 11.0f)
                horizontalLineTo(6.41421f)
                lineTo(9.70711f, 7.70711f)
                close()
            }
        }
        .build()
        return _arrowWLine1Left!!
    }
