/*
 * Supplies a 24dp arrow that rises on the left, bends and points right, as an extension property
 * on UnaIcons.x24, built once and then read from a file-private cache. Its outline mirrors
 * CornerUpLeft across x = 12: each x here is 24 minus the matching x there, so 17.5858 here pairs
 * with 6.41421 there.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read, then the instance returned by every read.
 */
private var cachedCornerUpRight: ImageVector? = null

public val UnaIcons.x24.CornerUpRight: ImageVector
    get() {
        cachedCornerUpRight?.let { return it }
        val icon = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerUpRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        )
            .apply {
                // Starts at the rounded outer end of the upper wing, runs down to the arrow point
                // at (21, 9), then out along the lower wing to its rounded end near (15, 15).
                path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1f, strokeAlpha = 1f, pathFillType = PathFillType.EvenOdd) {
                    moveTo(x = 14.2929f, y = 3.29289f)
                    curveTo(x1 = 14.6834f, y1 = 2.90237f, x2 = 15.3166f, y2 = 2.90237f, x3 = 15.7071f, y3 = 3.29289f)
                    lineTo(x = 20.7071f, y = 8.29289f)
                    curveTo(x1 = 20.8946f, y1 = 8.48043f, x2 = 21f, y2 = 8.73478f, x3 = 21f, y3 = 9f)
                    curveTo(x1 = 21f, y1 = 9.26522f, x2 = 20.8946f, y2 = 9.51957f, x3 = 20.7071f, y3 = 9.70711f)
                    lineTo(x = 15.7071f, y = 14.7071f)
                    curveTo(x1 = 15.3166f, y1 = 15.0976f, x2 = 14.6834f, y2 = 15.0976f, x3 = 14.2929f, y3 = 14.7071f)
                    curveTo(x1 = 13.9024f, y1 = 14.3166f, x2 = 13.9024f, y2 = 13.6834f, x3 = 14.2929f, y3 = 13.2929f)
                    // The lower wing rejoins the shaft's bottom edge, y 10, at x 17.5858; the
                    // inner edge then bends with radius 3 into the left upright at x 5, whose
                    // outer side bends with radius 5.
                    lineTo(x = 17.5858f, y = 10f)
                    horizontalLineTo(x = 8f)
                    curveTo(x1 = 6.34315f, y1 = 10f, x2 = 5f, y2 = 11.3431f, x3 = 5f, y3 = 13f)
                    lineTo(x = 5f, y = 20f)
                    curveTo(x1 = 5f, y1 = 20.5523f, x2 = 4.55229f, y2 = 21f, x3 = 4f, y3 = 21f)
                    curveTo(x1 = 3.44772f, y1 = 21f, x2 = 3f, y2 = 20.5523f, x3 = 3f, y3 = 20f)
                    lineTo(x = 3f, y = 13f)
                    curveTo(x1 = 3f, y1 = 10.2386f, x2 = 5.23858f, y2 = 8f, x3 = 8f, y3 = 8f)
                    horizontalLineTo(x = 17.5858f)
                    lineTo(x = 14.2929f, y = 4.70711f)
                    curveTo(x1 = 13.9024f, y1 = 4.31658f, x2 = 13.9024f, y2 = 3.68342f, x3 = 14.2929f, y3 = 3.29289f)
                    close()
                }
            }
            .build()
        cachedCornerUpRight = icon
        return icon
    }
