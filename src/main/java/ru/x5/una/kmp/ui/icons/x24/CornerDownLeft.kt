/*
 * Builds the corner-down-left icon once and keeps it in a file-private variable, so every later
 * read of the property returns the same ImageVector. The getter checks that cache first. Otherwise
 * it runs ImageVector.Builder with one filled path and stores the result before returning it. The
 * outline is a single closed shape: a 2-unit bar running down the right side from y 3 to y 11, a
 * rounded bend into a horizontal bar at y 14 to 16, and a left-pointing arrowhead whose tip is at
 * x 3, y 15.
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
 * Null until the first read of the property, after which it holds the built icon.
 */
private var cornerDownLeftCache: ImageVector? = null

val UnaIcons.x24.CornerDownLeft: ImageVector
    get() {
        val cached = cornerDownLeftCache
        // Later reads return the cached object instead of building a new vector.
        if (cached != null) return cached
        // The viewport and the default size are both 24, so at default size one path unit draws as
        // one dp.
        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerDownLeft",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Opaque black fill with no stroke; while stroke is null the stroke settings have no
            // visible effect, so the fill alone gives the shape.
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
                // Starts at the rounded top of the right bar and goes down its outer edge (x 21).
                // It follows the outer bend (radius 5, from 21,11 to 16,16) and the bottom of the
                // bar to the lower arrow arm. It passes the tip at 3,15, returns along the upper
                // arm and the top of the bar, then goes round the inner bend (radius 3) and up x
                // 19.
                moveTo(20.0f, 3.0f)
                curveTo(20.5523f, 3.0f, 21.0f, 3.44772f, 21.0f, 4.0f)
                lineTo(21.0f, 11.0f)
                curveTo(21.0f, 13.7614f, 18.7614f, 16.0f, 16.0f, 16.0f)
                horizontalLineTo(6.41421f)
                lineTo(9.70711f, 19.2929f)
                curveTo(10.0976f, 19.6834f, 10.0976f, 20.3166f, 9.70711f, 20.7071f)
                curveTo(9.31658f, 21.0976f, 8.68342f, 21.0976f, 8.29289f, 20.7071f)
                lineTo(3.29289f, 15.7071f)
                curveTo(3.10536f, 15.5196f, 3.0f, 15.2652f, 3.0f, 15.0f)
                curveTo(3.0f, 14.7348f, 3.10536f, 14.4804f, 3.29289f, 14.2929f)
                lineTo(8.29289f, 9.29289f)
                curveTo(8.68342f, 8.90237f, 9.31658f, 8.90237f, 9.70711f, 9.29289f)
                curveTo(10.0976f, 9.68342f, 10.0976f, 10.3166f, 9.70711f, 10.7071f)
                lineTo(6.41421f, 14.0f)
                horizontalLineTo(16.0f)
                curveTo(17.6569f, 14.0f, 19.0f, 12.6569f, 19.0f, 11.0f)
                lineTo(19.0f, 4.0f)
                curveTo(19.0f, 3.44772f, 19.4477f, 3.0f, 20.0f, 3.0f)
                close()
            }
        }.build()
        // Stored only after build() returns, so a read sees either null or a finished vector.
        cornerDownLeftCache = result
        return result
    }
