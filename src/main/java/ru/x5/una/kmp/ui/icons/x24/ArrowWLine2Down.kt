/*
 * Lazily builds and caches a 24 by 24 vector icon of a downward arrow above a horizontal bar,
 * exposed on UnaIcons.x24. The first read builds one filled path from two closed subpaths and
 * keeps it in a file-private variable, and later reads reuse that instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Cached icon; null until the first read of the getter, then kept for good.
 */
private var _arrowWLine2Down: ImageVector? = null

val UnaIcons.x24.ArrowWLine2Down: ImageVector
    get() {
        if (_arrowWLine2Down != null) return _arrowWLine2Down!!
        // Matching 24-unit viewport and 24 dp default size make one path unit one dp.
        _arrowWLine2Down = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine2Down",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Arrow subpath starting at the shaft top, a rounded end spanning x 11 to 13
                    // at y 3 to 4.
                    moveTo(13.0f, 4.0f)
                    curveTo(13.0f, 3.44772f, 12.5523f, 3.0f, 12.0f, 3.0f)
                    curveTo(11.4477f, 3.0f, 11.0f, 3.44772f, 11.0f, 4.0f)
                    // Shaft left edge ends at y 13.5858, where the left wing turns out and down
                    // toward the tip at (12, 17).
                    lineTo(11.0f, 13.5858f)
                    lineTo(7.70711f, 10.2929f)
                    curveTo(7.31658f, 9.90237f, 6.68342f, 9.90237f, 6.29289f, 10.2929f)
                    curveTo(5.90237f, 10.6834f, 5.90237f, 11.3166f, 6.29289f, 11.7071f)
                    lineTo(11.2929f, 16.7071f)
                    curveTo(11.4804f, 16.8946f, 11.7348f, 17.0f, 12.0f, 17.0f)
                    curveTo(12.2652f, 17.0f, 12.5196f, 16.8946f, 12.7071f, 16.7071f)
                    lineTo(17.7071f, 11.7071f)
                    curveTo(18.0976f, 11.3166f, 18.0976f, 10.6834f, 17.7071f, 10.2929f)
                    curveTo(17.3166f, 9.90237f, 16.6834f, 9.90237f, 16.2929f, 10.2929f)
                    lineTo(13.0f, 13.5858f)
                    lineTo(13.0f, 4.0f)
                    close()
                    // Bar from x 5 to 19, y 19 to 21, with radius-1 rounded ends; it stays clear
                    // of the arrow, so even-odd filling leaves both solid.
                    moveTo(6.0f, 19.0f)
                    curveTo(5.44772f, 19.0f, 5.0f, 19.4477f, 5.0f, 20.0f)
                    curveTo(5.0f, 20.5523f, 5.44772f, 21.0f, 6.0f, 21.0f)
                    lineTo(18.0f, 21.0f)
                    curveTo(18.5523f, 21.0f, 19.0f, 20.5523f, 19.0f, 20.0f)
                    curveTo(19.0f, 19.4477f, 18.5523f, 19.0f, 18.0f, 19.0f)
                    lineTo(6.0f, 19.0f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        return _arrowWLine2Down!!
    }
