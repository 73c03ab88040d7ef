/*
 * Defines a 24 by 24 icon as an extension property on UnaIcons.x24, which is built lazily and kept
 * in a file-private variable. The first read runs ImageVector.Builder with one black, even-odd
 * path made of two closed subpaths and stores the result, and later reads return that same
 * instance. The shape is a rounded frame with a gap in its right side, plus a right-pointing arrow
 * that passes through that gap.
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
 * Holds the built vector after the first read; null means the getter has not built it yet.
 */
private var _logoutRight: ImageVector? = null

val UnaIcons.x24.LogoutRight: ImageVector
    get() {
        // Returns the cached vector early, so repeated reads do not rebuild the paths.
        if (_logoutRight != null) return _logoutRight!!
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        _logoutRight = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.LogoutRight",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // Stroke is null, so only the fill is drawn and the stroke settings below have no
            // visible effect.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The first subpath has an outer edge from x 4 to 18 and y 2 to 22 with radius-3
                // corners, and an inner edge from x 6 to 16 and y 4 to 20 with radius-1 corners.
                // The right side stops at y 5.5 and resumes at y 18.5, which leaves the gap.
                // Corner control points sit about 0.5523 of the radius from the end point; for
                // example, 7 minus 1.65685 gives 5.34315.
                moveTo(6f, 5f)
                curveTo(6f, 4.44772f, 6.44772f, 4f, 7f, 4f)
                horizontalLineTo(15f)
                curveTo(15.5523f, 4f, 16f, 4.44772f, 16f, 5f)
                verticalLineTo(5.5f)
                curveTo(16f, 6.05228f, 16.4477f, 6.5f, 17f, 6.5f)
                curveTo(17.5523f, 6.5f, 18f, 6.05228f, 18f, 5.5f)
                verticalLineTo(5f)
                curveTo(18f, 3.34315f, 16.6569f, 2f, 15f, 2f)
                horizontalLineTo(7f)
                curveTo(5.34315f, 2f, 4f, 3.34315f, 4f, 5f)
                verticalLineTo(19f)
                curveTo(4f, 20.6569f, 5.34315f, 22f, 7f, 22f)
                horizontalLineTo(15f)
                curveTo(16.6569f, 22f, 18f, 20.6569f, 18f, 19f)
                verticalLineTo(18.5f)
                curveTo(18f, 17.9477f, 17.5523f, 17.5f, 17f, 17.5f)
                curveTo(16.4477f, 17.5f, 16f, 17.9477f, 16f, 18.5f)
                verticalLineTo(19f)
                curveTo(16f, 19.5523f, 15.5523f, 20f, 15f, 20f)
                horizontalLineTo(7f)
                curveTo(6.44772f, 20f, 6f, 19.5523f, 6f, 19f)
                verticalLineTo(5f)
                close()
                // The second subpath is a 2-unit-thick shaft from x 10 to 17.5858 between y 11 and
                // 13, followed by an arrowhead whose rounded tip lies near x 21, y 12.
                moveTo(11f, 11f)
                curveTo(10.4477f, 11f, 10f, 11.4477f, 10f, 12f)
                curveTo(10f, 12.5523f, 10.4477f, 13f, 11f, 13f)
                lineTo(17.5858f, 13f)
                lineTo(16.2929f, 14.2929f)
                curveTo(15.9024f, 14.6834f, 15.9024f, 15.3166f, 16.2929f, 15.7071f)
                curveTo(16.6834f, 16.0976f, 17.3166f, 16.0976f, 17.7071f, 15.7071f)
                lineTo(20.7071f, 12.7071f)
                curveTo(21.0976f, 12.3166f, 21.0976f, 11.6834f, 20.7071f, 11.2929f)
                lineTo(17.7071f, 8.29289f)
                curveTo(17.3166f, 7.90237f, 16.6834f, 7.90237f, 16.2929f, 8.29289f)
                curveTo(15.9024f, 8.68342f, 15.9024f, 9.31658f, 16.2929f, 9.70711f)
                lineTo(17.5858f, 11f)
                horizontalLineTo(11f)
                close()
            }
        }.build()
        // The non-null assertion holds because the assignment above has just set the variable.
        return _logoutRight!!
    }
