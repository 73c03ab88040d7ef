/*
 * Builds, on first read, a 24 by 24 dp exclamation mark inside a ring and keeps it in a
 * file-private variable for later reads. One black path of four closed subpaths is filled
 * even-odd, so how the subpaths nest decides what is painted.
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
 * Null until the getter's first call stores the built vector, after which the getter only returns
 * it.
 */
private var _exclamation: ImageVector? = null

val UnaIcons.x24.Exclamation: ImageVector
    get() {
        if (_exclamation != null) return _exclamation!!
        
        // The viewport matches the dp size, so one path unit draws as one dp at the default size.
        _exclamation = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Exclamation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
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
                // Circles of radius 8 here and 10 next, both centred at (12, 12); 4.4183 is 8
                // times the 0.5523 Bezier circle factor. Even-odd paints only points inside
                // exactly one of them, leaving a ring 2 units wide.
                moveTo(12f, 20f)
                curveTo(16.4183f, 20f, 20f, 16.4183f, 20f, 12f)
                curveTo(20f, 7.58172f, 16.4183f, 4f, 12f, 4f)
                curveTo(7.58172f, 4f, 4f, 7.58172f, 4f, 12f)
                curveTo(4f, 16.4183f, 7.58172f, 20f, 12f, 20f)
                close()
                moveTo(12f, 22f)
                curveTo(17.5228f, 22f, 22f, 17.5228f, 22f, 12f)
                curveTo(22f, 6.47715f, 17.5228f, 2f, 12f, 2f)
                curveTo(6.47715f, 2f, 2f, 6.47715f, 2f, 12f)
                curveTo(2f, 17.5228f, 6.47715f, 22f, 12f, 22f)
                close()
                // Dot of radius 1 at (12, 16); it also lies inside both circles, so its points are
                // inside three contours, an odd count, and get painted.
                moveTo(13f, 16f)
                curveTo(13f, 16.5523f, 12.5523f, 17f, 12f, 17f)
                curveTo(11.4477f, 17f, 11f, 16.5523f, 11f, 16f)
                curveTo(11f, 15.4477f, 11.4477f, 15f, 12f, 15f)
                curveTo(12.5523f, 15f, 13f, 15.4477f, 13f, 16f)
                close()
                // Bar 2 units wide from y 7 to 14 with round ends, painted for the same
                // three-contour reason as the dot.
                moveTo(13f, 8f)
                curveTo(13f, 7.44772f, 12.5523f, 7f, 12f, 7f)
                curveTo(11.4477f, 7f, 11f, 7.44772f, 11f, 8f)
                verticalLineTo(13f)
                curveTo(11f, 13.5523f, 11.4477f, 14f, 12f, 14f)
                curveTo(12.5523f, 14f, 13f, 13.5523f, 13f, 13f)
                verticalLineTo(8f)
                close()
            }
        }.build()
        
        return _exclamation!!
    }
