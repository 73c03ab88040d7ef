/*
 * Creates the corner-left-up icon on its first read and serves the cached vector afterwards from a
 * file-private variable. The getter returns early when the cache is set. Otherwise it builds a
 * 24-unit viewport with one filled path, stores the result and returns it. The outline is an
 * upward arrowhead with its rounded tip near x 9, y 3, a vertical bar at x 8 to 10, a rounded bend
 * at the bottom, and a horizontal bar (y 19 to 21) running right to x 21.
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
 * Empty until the first access; afterwards it holds the one built icon.
 */
private var cornerLeftUpCache: ImageVector? = null

val UnaIcons.x24.CornerLeftUp: ImageVector
    get() {
        val cached = cornerLeftUpCache
        // Avoids building the path again once a vector exists.
        if (cached != null) return cached
        // The default size and viewport are both 24, so unscaled one path unit is one dp.
        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerLeftUp",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Opaque black fill only; with stroke null the stroke parameters have no visible
            // effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Starts at the arrow tip and runs down the right arm to its rounded end, then
                // back in to the bar at 10,6.41. It goes down x 10, round the inner bend (radius
                // 3, to 13,19) and along the top of the bottom bar to its rounded end at x 21. It
                // returns along y 21 and takes the outer bend (radius 5, to 8,16). It then climbs
                // x 8 and traces the left arm back to the tip.
                moveTo(8.29289f, 3.29289f)
                curveTo(8.68342f, 2.90237f, 9.31658f, 2.90237f, 9.70711f, 3.29289f)
                lineTo(14.7071f, 8.29289f)
                curveTo(15.0976f, 8.68342f, 15.0976f, 9.31658f, 14.7071f, 9.70711f)
                curveTo(14.3166f, 10.0976f, 13.6834f, 10.0976f, 13.2929f, 9.70711f)
                lineTo(10.0f, 6.41421f)
                lineTo(10.0f, 16.0f)
                curveTo(10.0f, 17.6569f, 11.3431f, 19.0f, 13.0f, 19.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 19.0f, 21.0f, 19.4477f, 21.0f, 20.0f)
                curveTo(21.0f, 20.5523f, 20.5523f, 21.0f, 20.0f, 21.0f)
                horizontalLineTo(13.0f)
                curveTo(10.2386f, 21.0f, 8.0f, 18.7614f, 8.0f, 16.0f)
                lineTo(8.0f, 6.41421f)
                lineTo(4.70711f, 9.70711f)
                curveTo(4.31658f, 10.0976f, 3.68342f, 10.0976f, 3.29289f, 9.70711f)
                curveTo(2.90237f, 9.31658f, 2.90237f, 8.68342f, 3.29289f, 8.29289f)
                lineTo(8.29289f, 3.29289f)
                close()
            }
        }.build()
        // Written only after the vector is fully built, then reused by all later reads.
        cornerLeftUpCache = result
        return result
    }
