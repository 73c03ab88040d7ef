/*
 * Lazily builds and caches a 24 by 24 vector icon of an upward arrow above a horizontal bar,
 * exposed on UnaIcons.x24. The first read assembles one filled path from two closed subpaths and
 * stores it in a file-private variable, and every later read returns that same instance.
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
 * Holds the built icon; null until the getter first runs, and never reset afterwards.
 */
private var _arrowWLine1Up: ImageVector? = null

val UnaIcons.x24.ArrowWLine1Up: ImageVector
    get() {
        if (_arrowWLine1Up != null) return _arrowWLine1Up!!
        // Viewport and default size are both 24, so one path unit equals one dp at default size.
        _arrowWLine1Up = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowWLine1Up",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                    // Arrow subpath with its tip at (12, 3); each pair of curveTo calls rounds a
                    // corner or an end with radius 1.
                    moveTo(12.7071f, 3.29289f)
                    curveTo(12.5196f, 3.10536f, 12.2652f, 3.0f, 12.0f, 3.0f)
                    curveTo(11.7348f, 3.0f, 11.4804f, 3.10536f, 11.2929f, 3.29289f)
                    lineTo(6.29289f, 8.29289f)
                    curveTo(5.90237f, 8.68342f, 5.90237f, 9.31658f, 6.29289f, 9.70711f)
                    curveTo(6.68342f, 10.0976f, 7.31658f, 10.0976f, 7.70711f, 9.70711f)
                    // The shaft runs down from here between x 11 and x 13, ending with a rounded
                    // bottom at y 17.
                    lineTo(11.0f, 6.41421f)
                    lineTo(11.0f, 16.0f)
                    curveTo(11.0f, 16.5523f, 11.4477f, 17.0f, 12.0f, 17.0f)
                    curveTo(12.5523f, 17.0f, 13.0f, 16.5523f, 13.0f, 16.0f)
                    verticalLineTo(6.41421f)
                    lineTo(16.2929f, 9.70711f)
                    curveTo(16.6834f, 10.0976f, 17.3166f, 10.0976f, 17.7071f, 9.70711f)
                    curveTo(18.0976f, 9.31658f, 18.0976f, 8.68342f, 17.7071f, 8.29289f)
                    lineTo(12.7071f, 3.29289f)
                    close()
                    // A separate bar from x 5 to 19, y 19 to 21, which the arrow never overlaps,
                    // so even-odd filling paints both solid.
                    moveTo(6.0f, 19.0f)
                    curveTo(5.44772f, 19.0f, 5.0f, 19.4477f, 5.0f, 20.0f)
                    curveTo(5.0f, 20.5523f, 5.44772f, 21.0f, 6.0f, 21.0f)
                    horizontalLineTo(18.0f)
                    curveTo(18.5523f, 21.0f, 19.0f, 20.5523f, 19.0f, 20.0f)
                    curveTo(19.0f, 19.4477f, 18.5523f, 19.0f, 18.0f, 19.0f)
                    horizontalLineTo(6.0f)
                    close()
                }.nodes,
                pathFillType = PathFillType.EvenOdd,
                name = "",
                fill = SolidColor(Color(0xFF000000)),
            )
        }.build()
        return _arrowWLine1Up!!
    }
