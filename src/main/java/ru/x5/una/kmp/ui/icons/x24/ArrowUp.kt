/*
 * Supplies an upward arrow as an extension property on UnaIcons.x24: a single closed black
 * outline, built on the first read and kept for every later read.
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
 * Null before the first read of ArrowUp; after that it holds the built vector for good.
 */
private var cachedArrowUp: ImageVector? = null

val UnaIcons.x24.ArrowUp: ImageVector
    get() {
        if (cachedArrowUp != null) return cachedArrowUp!!
        // The first argument names the vector, and the 24.dp width and height match the 24-unit
        // viewport, so path coordinates read as dp at default size.
        cachedArrowUp = ImageVector.Builder(
            "ru.x5.una.ui.theme.v2.UnaThemeV2.ArrowUp",
            24.dp,
            24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            addPath(
                pathData = PathBuilder().apply {
                        // Starts on the left side of the rounded tip centred near (12, 5); the
                        // head edges run out at 45 degrees to rounded corners near x 5.3 and x
                        // 18.7.
                        moveTo(11.2929f, 4.29289f)
                        curveTo(11.6834f, 3.90237f, 12.3166f, 3.90237f, 12.7071f, 4.29289f)
                        lineTo(18.7071f, 10.2929f)
                        curveTo(19.0976f, 10.6834f, 19.0976f, 11.3166f, 18.7071f, 11.7071f)
                        curveTo(18.3166f, 12.0976f, 17.6834f, 12.0976f, 17.2929f, 11.7071f)
                        lineTo(13f, 7.41421f)
                        // The shaft runs from y 7.41421 down to 19 between x 11 and 13, and the
                        // next two curves round its bottom end out to y 20.
                        verticalLineTo(19f)
                        curveTo(13f, 19.5523f, 12.5523f, 20f, 12f, 20f)
                        curveTo(11.4477f, 20f, 11f, 19.5523f, 11f, 19f)
                        verticalLineTo(7.41421f)
                        lineTo(6.70711f, 11.7071f)
                        curveTo(6.31658f, 12.0976f, 5.68342f, 12.0976f, 5.29289f, 11.7071f)
                        curveTo(4.90237f, 11.3166f, 4.90237f, 10.6834f, 5.29289f, 10.2929f)
                        lineTo(11.2929f, 4.29289f)
                        close()
                    }.nodes,
                pathFillType = PathFillType.EvenOdd,
                fill = SolidColor(Color(0xFF000000))
            )
        }.build()
        return cachedArrowUp!!
    }
