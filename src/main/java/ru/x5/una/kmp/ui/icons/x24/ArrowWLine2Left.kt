/*
 * Lazily builds and caches a 24 by 24 vector icon of a leftward arrow beside a vertical bar,
 * exposed on UnaIcons.x24. The first read assembles one filled path from two closed subpaths and
 * stores it in a file-private variable, so later reads return the same instance.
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
 * Cached icon; null until first built, and never cleared afterwards.
 */
private var _arrowWLine2Left: ImageVector? = null

val UnaIcons.x24.ArrowWLine2Left: ImageVector
    get() {
        if (_arrowWLine2Left != null) return _arrowWLine2Left!!
        // Viewport and default size are both 24, so one path unit maps to one dp at default size.
        _arrowWLine2Left = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine2Left",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Vertical bar subpath from x 3 to 5 and y 5 to 19, with radius-1 rounded top
                    // and bottom.
                    moveTo(5.0f, 6.0f)
                    curveTo(5.0f, 5.44772f, 4.55228f, 5.0f, 4.0f, 5.0f)
                    curveTo(3.44772f, 5.0f, 3.0f, 5.44772f, 3.0f, 6.0f)
                    verticalLineTo(18.0f)
                    curveTo(3.0f, 18.5523f, 3.44772f, 19.0f, 4.0f, 19.0f)
                    curveTo(4.55229f, 19.0f, 5.0f, 18.5523f, 5.0f, 18.0f)
                    lineTo(5.0f, 6.0f)
                    close()
                    // Arrow subpath with its tip at (7, 12); curve pairs round the wing ends and
                    // tip with radius 1.
                    moveTo(13.7071f, 7.70711f)
                    curveTo(14.0976f, 7.31658f, 14.0976f, 6.68342f, 13.7071f, 6.29289f)
                    curveTo(13.3166f, 5.90237f, 12.6834f, 5.90237f, 12.2929f, 6.29289f)
                    lineTo(7.29289f, 11.2929f)
                    curveTo(7.10536f, 11.4804f, 7.0f, 11.7348f, 7.0f, 12.0f)
                    curveTo(7.0f, 12.2652f, 7.10536f, 12.5196f, 7.29289f, 12.7071f)
                    lineTo(12.2929f, 17.7071f)
                    curveTo(12.6834f, 18.0976f, 13.3166f, 18.0976f, 13.7071f, 17.7071f)
                    curveTo(14.0976f, 17.3166f, 14.0976f, 16.6834f, 13.7071f, 16.2929f)
                    // The shaft runs right from x 10.4142 to a rounded end at x 21, 2 units tall;
                    // nothing overlaps the bar, so even-odd filling keeps both solid.
                    lineTo(10.4142f, 13.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.5523f, 13.0f, 21.0f, 12.5523f, 21.0f, 12.0f)
                    curveTo(21.0f, 11.4477f, 20.5523f, 11.0f, 20.0f, 11.0f)
                    horizontalLineTo(10.4142f)
                    lineTo(13.7071f, 7.70711f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        return _arrowWLine2Left!!
    }
