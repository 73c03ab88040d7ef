/*
 * Builds a 24-unit black icon of a downward arrow under a horizontal bar, and exposes it as the
 * `ArrowWLine1Down` extension property on `UnaIcons.x24`. The getter fills in a private top-level
 * cache on first access and returns that cached vector on later calls.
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
 * Cache for the built vector; it stays null until the getter first runs.
 */
private var _arrowWLine1Down: ImageVector? = null

public val UnaIcons.x24.ArrowWLine1Down: ImageVector
    get() {
        // On later accesses, returns the stored vector without rebuilding it.
        if (_arrowWLine1Down != null) {
            return _arrowWLine1Down!!
        }
        // The default size of 24dp matches the 24-unit viewport, so one path unit maps to 1dp at
        // default size.
        _arrowWLine1Down = Builder(name =
                "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine1Down", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // The shape has a solid black fill and no stroke; the two subpaths do not overlap, so
            // even-odd filling fills both.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                    StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.EvenOdd) {
                // Draws the top bar spanning x 5–19 and y 3–5. The control-point offset 0.55228
                // approximates quarter circles of radius 1, which round its ends.
                moveTo(6.0f, 3.0f)
                curveTo(5.44772f, 3.0f, 5.0f, 3.44772f, 5.0f, 4.0f)
                curveTo(5.0f, 4.55228f, 5.44772f, 5.0f, 6.0f, 5.0f)
                lineTo(18.0f, 5.0f)
                curveTo(18.5523f, 5.0f, 19.0f, 4.55229f, 19.0f, 4.0f)
                curveTo(19.0f, 3.44772f, 18.5523f, 3.0f, 18.0f, 3.0f)
                horizontalLineTo(6.0f)
                close()
                // Draws the arrow: a shaft 2 units wide centred on x 12, starting with a rounded
                // top at y 7.
                moveTo(13.0f, 8.0f)
                curveTo(13.0f, 7.44772f, 12.5523f, 7.0f, 12.0f, 7.0f)
                curveTo(11.4477f, 7.0f, 11.0f, 7.44772f, 11.0f, 8.0f)
                // At y 17.5858 the shaft edge meets the inner edge of the left arm, which runs at
                // 45° from (7.70711, 14.2929) down to x 11 (14.2929 + 3.2929).
                lineTo(11.0f, 17.5858f)
                lineTo(7.70711f, 14.2929f)
                // The arm end is a radius-1 round cap centred at (7, 15); 7 ± 0.70711 are its 45°
                // points.
                curveTo(7.31658f, 13.9024f, 6.68342f, 13.9024f, 6.29289f, 14.2929f)
                curveTo(5.90237f, 14.6834f, 5.90237f, 15.3166f, 6.29289f, 15.7071f)
                lineTo(11.2929f, 20.7071f)
                // Rounds the arrow tip around (12, 20), so the lowest point is y 21.
                curveTo(11.4804f, 20.8946f, 11.7348f, 21.0f, 12.0f, 21.0f)
                curveTo(12.2652f, 21.0f, 12.5196f, 20.8946f, 12.7071f, 20.7071f)
                lineTo(17.7071f, 15.7071f)
                curveTo(18.0976f, 15.3166f, 18.0976f, 14.6834f, 17.7071f, 14.2929f)
                curveTo(17.3166f, 13.9024f, 16.6834f, 13.9024f, 16.2929f, 14.2929f)
                lineTo(13.0f, 17.5858f)
                lineTo(13.0f, 8.0f)
                close()
            }
        }
        .build()
        return _arrowWLine1Down!!
    }
