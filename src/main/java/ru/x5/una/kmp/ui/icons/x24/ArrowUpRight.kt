/*
 * Supplies an arrow pointing up and to the right as an extension property on UnaIcons.x24. The
 * getter builds one black-filled closed outline on the first read, stores it, and returns the
 * stored vector from then on.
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
 * Null until ArrowUpRight is first read.
 */
private var cachedArrowUpRight: ImageVector? = null

val UnaIcons.x24.ArrowUpRight: ImageVector
    get() {
        // Once the cache is set, this returns early and skips both builders below.
        if (cachedArrowUpRight != null) return cachedArrowUpRight!!
        cachedArrowUpRight = ImageVector.Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowUpRight",
            24.dp,
            24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                        // Mirrors ArrowUpLeft across x = 12: the corner sits at (16.95, 6.05),
                        // with arms running left to x 8.46 and down to y 15.54.
                        moveTo(7.46451f, 7.05023f)
                        curveTo(7.46451f, 6.49795f, 7.91222f, 6.05023f, 8.46451f, 6.05023f)
                        horizontalLineTo(16.9498f)
                        curveTo(17.5021f, 6.05023f, 17.9498f, 6.49795f, 17.9498f, 7.05023f)
                        verticalLineTo(15.5355f)
                        curveTo(17.9498f, 16.0878f, 17.5021f, 16.5355f, 16.9498f, 16.5355f)
                        curveTo(16.3975f, 16.5355f, 15.9498f, 16.0878f, 15.9498f, 15.5355f)
                        verticalLineTo(9.46445f)
                        // The diagonal shaft drops at 45 degrees from (15.95, 9.46) to (7.76,
                        // 17.66), which is 8.19 units on each axis, and the next two curves give
                        // it a rounded cap.
                        lineTo(7.7574f, 17.6568f)
                        curveTo(7.36688f, 18.0474f, 6.73371f, 18.0474f, 6.34319f, 17.6568f)
                        curveTo(5.95266f, 17.2663f, 5.95266f, 16.6331f, 6.34319f, 16.2426f)
                        lineTo(14.5356f, 8.05023f)
                        horizontalLineTo(8.46451f)
                        curveTo(7.91222f, 8.05023f, 7.46451f, 7.60252f, 7.46451f, 7.05023f)
                        close()
                    }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()
        return cachedArrowUpRight!!
    }
