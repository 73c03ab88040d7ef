/*
 * Builds a 24-unit black icon of a rightward arrow pointing away from a vertical bar on the left,
 * and exposes it as `UnaIcons.x24.ArrowWLine1Right`. The first access constructs the vector and
 * caches it in a private top-level variable, and later accesses return that cached instance.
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
 * Cached vector; null until the getter builds it.
 */
private var _arrowWLine1Right: ImageVector? = null

public val UnaIcons.x24.ArrowWLine1Right: ImageVector
    get() {
        // Returns the already built vector instead of creating a new one.
        if (_arrowWLine1Right != null) {
            return _arrowWLine1Right!!
        }
        // The 24dp default size maps the 24-unit viewport one-to-one onto dp.
        _arrowWLine1Right = Builder(name =
                "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine1Right", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Solid black fill without a stroke; the two subpaths never overlap, so even-odd
            // filling leaves both filled.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap =
                    StrokeCap.Butt, strokeLineJoin = StrokeJoin.Miter, strokeLineMiter =
                    4.0f, pathFillType = PathFillType.EvenOdd) {
                // Draws the left bar at x 3–5 and y 5–19, whose ends are rounded to radius 1 by
                // the 0.55 control offsets.
                moveTo(5.0f, 6.0f)
                curveTo(5.0f, 5.44772f, 4.55229f, 5.0f, 4.0f, 5.0f)
                curveTo(3.44772f, 5.0f, 3.0f, 5.44772f, 3.0f, 6.0f)
                verticalLineTo(18.0f)
                curveTo(3.0f, 18.5523f, 3.44772f, 19.0f, 4.0f, 19.0f)
                curveTo(4.55228f, 19.0f, 5.0f, 18.5523f, 5.0f, 18.0f)
                lineTo(5.0f, 6.0f)
                close()
                // Starts the upper arm of the head, capped by a radius-1 round end centred at (15,
                // 7).
                moveTo(15.7071f, 6.29289f)
                curveTo(15.3166f, 5.90237f, 14.6834f, 5.90237f, 14.2929f, 6.29289f)
                curveTo(13.9024f, 6.68342f, 13.9024f, 7.31658f, 14.2929f, 7.70711f)
                // The x of 17.5858 is where the arm's inner edge, running at 45° from (14.2929,
                // 7.70711), meets the shaft edge at y 11: 14.2929 + 3.2929.
                lineTo(17.5858f, 11.0f)
                lineTo(8.0f, 11.0f)
                // The shaft's left end is rounded around (8, 12), so it starts at x 7.
                curveTo(7.44772f, 11.0f, 7.0f, 11.4477f, 7.0f, 12.0f)
                curveTo(7.0f, 12.5523f, 7.44772f, 13.0f, 8.0f, 13.0f)
                lineTo(17.5858f, 13.0f)
                lineTo(14.2929f, 16.2929f)
                curveTo(13.9024f, 16.6834f, 13.9024f, 17.3166f, 14.2929f, 17.7071f)
                curveTo(14.6834f, 18.0976f, 15.3166f, 18.0976f, 15.7071f, 17.7071f)
                lineTo(20.7071f, 12.7071f)
                // Rounds the tip around (20, 12), so the rightmost point is x 21.
                curveTo(20.8946f, 12.5196f, 21.0f, 12.2652f, 21.0f, 12.0f)
                curveTo(21.0f, 11.7348f, 20.8946f, 11.4804f, 20.7071f, 11.2929f)
                lineTo(15.7071f, 6.29289f)
                close()
            }
        }
        .build()
        return _arrowWLine1Right!!
    }
