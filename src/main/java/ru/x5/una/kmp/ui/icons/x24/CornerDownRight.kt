/*
 * Builds the corner-down-right icon on first access and caches it in a file-private variable for
 * all later reads. The getter returns the cached vector when present, and otherwise builds a
 * 24-unit viewport holding one filled path and saves it. The shape is the mirror image of a
 * left-pointing corner arrow: a 2-unit bar down the left side from y 3 to y 11, a rounded bend
 * into a horizontal bar at y 14 to 16, and an arrowhead pointing right with its tip at x 21, y 15.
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
 * Holds the built icon after the first read; null before it.
 */
private var cornerDownRightCache: ImageVector? = null

val UnaIcons.x24.CornerDownRight: ImageVector
    get() {
        val cached = cornerDownRightCache
        // Skips rebuilding the path when a vector was already built.
        if (cached != null) return cached
        // A default size equal to the 24-unit viewport maps one path unit to one dp when drawn at
        // default size.
        val result = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CornerDownRight",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Solid opaque black with stroke set to null, so only the fill draws and the stroke
            // width, cap, join and miter have no visible effect.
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
                // Begins at the rounded top of the left bar and runs down its inner edge (x 5). It
                // goes round the inner bend (radius 3, from 5,11 to 8,14) and along the top of the
                // bar to the upper arrow arm. After the tip at 21,15 it comes back along the lower
                // arm and the bottom of the bar. It then takes the outer bend (radius 5, from 8,16
                // to 3,11) and goes up x 3 to close.
                moveTo(4.0f, 3.0f)
                curveTo(4.55229f, 3.0f, 5.0f, 3.44772f, 5.0f, 4.0f)
                lineTo(5.0f, 11.0f)
                curveTo(5.0f, 12.6569f, 6.34315f, 14.0f, 8.0f, 14.0f)
                horizontalLineTo(17.5858f)
                lineTo(14.2929f, 10.7071f)
                curveTo(13.9024f, 10.3166f, 13.9024f, 9.68342f, 14.2929f, 9.29289f)
                curveTo(14.6834f, 8.90237f, 15.3166f, 8.90237f, 15.7071f, 9.29289f)
                lineTo(20.7071f, 14.2929f)
                curveTo(20.8946f, 14.4804f, 21.0f, 14.7348f, 21.0f, 15.0f)
                curveTo(21.0f, 15.2652f, 20.8946f, 15.5196f, 20.7071f, 15.7071f)
                lineTo(15.7071f, 20.7071f)
                curveTo(15.3166f, 21.0976f, 14.6834f, 21.0976f, 14.2929f, 20.7071f)
                curveTo(13.9024f, 20.3166f, 13.9024f, 19.6834f, 14.2929f, 19.2929f)
                lineTo(17.5858f, 16.0f)
                horizontalLineTo(8.0f)
                curveTo(5.23858f, 16.0f, 3.0f, 13.7614f, 3.0f, 11.0f)
                lineTo(3.0f, 4.0f)
                curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                close()
            }
        }.build()
        // Cached only once build() has produced the complete vector.
        cornerDownRightCache = result
        return result
    }
