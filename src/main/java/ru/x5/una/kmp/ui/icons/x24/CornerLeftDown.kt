/*
 * Lazily builds the corner-left-down icon and reuses it through a file-private cache. On first
 * read the getter builds a 24-by-24 ImageVector with one filled path, stores it, and returns it.
 * Every later read returns that stored instance. The outline is a horizontal bar across the top (y
 * 3 to 5) from x 21 leftwards, a rounded bend into a vertical bar at x 8 to 10, and a downward
 * arrowhead whose rounded tip is near x 9, y 21.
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
 * Null until the icon is first built; then it keeps that vector.
 */
private var cornerLeftDownCache: ImageVector? = null

val UnaIcons.x24.CornerLeftDown: ImageVector
    get() {
        val cached = cornerLeftDownCache
        // A non-null cache means the path was already built, so it is returned as is.
        if (cached != null) return cached
        // The 24-unit viewport matches the 24 dp default size, so at default size each path unit
        // is one dp.
        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerLeftDown",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Filled in opaque black with no stroke, so the stroke arguments do not change the
            // drawing.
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
                // Starts on the lower (inner) edge of the top bar at x 13. It goes round the inner
                // bend (radius 3, to 10,8) and down x 10 to the right arrow arm, then across the
                // tip and back up the left arm to x 8. From there it climbs x 8 and follows the
                // outer bend (radius 5, to 13,3). It runs right to the rounded bar end at x 21 and
                // returns to the start.
                moveTo(13.0f, 5.0f)
                curveTo(11.3431f, 5.0f, 10.0f, 6.34315f, 10.0f, 8.0f)
                lineTo(10.0f, 17.5858f)
                lineTo(13.2929f, 14.2929f)
                curveTo(13.6834f, 13.9024f, 14.3166f, 13.9024f, 14.7071f, 14.2929f)
                curveTo(15.0976f, 14.6834f, 15.0976f, 15.3166f, 14.7071f, 15.7071f)
                lineTo(9.70711f, 20.7071f)
                curveTo(9.31658f, 21.0976f, 8.68342f, 21.0976f, 8.29289f, 20.7071f)
                lineTo(3.29289f, 15.7071f)
                curveTo(2.90237f, 15.3166f, 2.90237f, 14.6834f, 3.29289f, 14.2929f)
                curveTo(3.68342f, 13.9024f, 4.31658f, 13.9024f, 4.70711f, 14.2929f)
                lineTo(8.0f, 17.5858f)
                lineTo(8.0f, 8.0f)
                curveTo(8.0f, 5.23858f, 10.2386f, 3.0f, 13.0f, 3.0f)
                lineTo(20.0f, 3.0f)
                curveTo(20.5523f, 3.0f, 21.0f, 3.44772f, 21.0f, 4.0f)
                curveTo(21.0f, 4.55229f, 20.5523f, 5.0f, 20.0f, 5.0f)
                lineTo(13.0f, 5.0f)
                close()
            }
        }.build()
        // Saved after build() so later reads reuse this exact object.
        cornerLeftDownCache = result
        return result
    }
