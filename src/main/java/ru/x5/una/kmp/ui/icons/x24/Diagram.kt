/*
 * Builds a 24 by 24 viewport ImageVector of a framed box with two vertical bars and exposes it as
 * an extension property on UnaIcons.x24. The getter creates the vector on first access, stores it
 * in a file-private nullable var, and returns that same instance on each later call while the var
 * stays non-null. All shapes sit in one path filled with the even-odd rule, so overlapping
 * subpaths decide which areas are painted.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Diagram: ImageVector
    get() {
        // Returns the stored vector without rebuilding once an earlier call has set it.
        if (cachedDiagram != null) return cachedDiagram!!
        cachedDiagram = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Diagram",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Even-odd fill counts how many subpaths enclose a point: (12, 3) lies only in the
            // outer rounded square (1, painted), (12, 5) lies in both squares (2, empty), and (8,
            // 15) lies in both squares plus the left bar (3, painted).
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner rounded square from 4 to 20 with corner radius 1; the cubic control points
                // sit 0.5523 from each corner to approximate a quarter circle. Against the outer
                // square it becomes the hole that leaves a frame 2 units wide.
                moveTo(5.00006f, 4f)
                curveTo(4.44777f, 4f, 4.00006f, 4.44772f, 4.00006f, 5f)
                verticalLineTo(19f)
                curveTo(4.00006f, 19.5523f, 4.44777f, 20f, 5.00006f, 20f)
                horizontalLineTo(12.0001f)
                horizontalLineTo(19.0001f)
                curveTo(19.5523f, 20f, 20.0001f, 19.5523f, 20.0001f, 19f)
                verticalLineTo(12f)
                verticalLineTo(5f)
                curveTo(20.0001f, 4.44772f, 19.5523f, 4f, 19.0001f, 4f)
                horizontalLineTo(5.00006f)
                close()
                moveTo(2.00006f, 5f)
                curveTo(2.00006f, 3.34315f, 3.3432f, 2f, 5.00006f, 2f)
                horizontalLineTo(19.0001f)
                curveTo(20.6569f, 2f, 22.0001f, 3.34315f, 22.0001f, 5f)
                verticalLineTo(12f)
                verticalLineTo(19f)
                curveTo(22.0001f, 20.6569f, 20.6569f, 22f, 19.0001f, 22f)
                horizontalLineTo(12.0001f)
                horizontalLineTo(5.00006f)
                curveTo(3.3432f, 22f, 2.00006f, 20.6569f, 2.00006f, 19f)
                verticalLineTo(5f)
                close()
                // Left bar spans x 6 to 11 and y 11 to 19, so it is shorter than the right bar,
                // which starts at y 7.
                moveTo(6f, 12f)
                curveTo(6f, 11.4477f, 6.44772f, 11f, 7f, 11f)
                horizontalLineTo(10f)
                curveTo(10.5523f, 11f, 11f, 11.4477f, 11f, 12f)
                verticalLineTo(18f)
                curveTo(11f, 18.5523f, 10.5523f, 19f, 10f, 19f)
                horizontalLineTo(7f)
                curveTo(6.44772f, 19f, 6f, 18.5523f, 6f, 18f)
                verticalLineTo(12f)
                close()
                moveTo(14f, 7f)
                curveTo(13.4477f, 7f, 13f, 7.44771f, 13f, 8f)
                verticalLineTo(18f)
                curveTo(13f, 18.5523f, 13.4477f, 19f, 14f, 19f)
                horizontalLineTo(17f)
                curveTo(17.5523f, 19f, 18f, 18.5523f, 18f, 18f)
                verticalLineTo(8f)
                curveTo(18f, 7.44772f, 17.5523f, 7f, 17f, 7f)
                horizontalLineTo(14f)
                close()
            }
        }.build()
        // The assignment just above guarantees a non-null value here.
        return cachedDiagram!!
    }

/**
 * Holds the built icon for the getter and stays null until the first access.
 */
private var cachedDiagram: ImageVector? = null
