/*
 * Supplies a 24 by 24 smartphone icon as a Compose ImageVector through an extension property on
 * UnaIcons.x24. The getter builds the vector on its first read, caches it in a private file-level
 * variable and returns that instance afterwards. One black path holds four closed subpaths, and
 * the even-odd fill rule turns their nesting into a hollow phone body with a filled button and
 * speaker slot.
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

private var _smartphone: ImageVector? = null

public val UnaIcons.x24.Smartphone: ImageVector
    get() {
        // !! follows the null check because a mutable top-level property can't be smart-cast.
        if (_smartphone != null) {
            return _smartphone!!
        }
        _smartphone = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Smartphone",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Even-odd fill paints a point only when it lies inside an odd number of subpaths, so
            // how the subpaths nest decides what is filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner rounded rectangle, x 7 to 17 and y 4 to 20 with radius 1; inside the outer
                // one it is enclosed twice and stays empty, leaving a two-unit frame.
                moveTo(8.0f, 4.0f)
                curveTo(7.44772f, 4.0f, 7.0f, 4.44772f, 7.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(7.0f, 19.5523f, 7.44772f, 20.0f, 8.0f, 20.0f)
                horizontalLineTo(16.0f)
                curveTo(16.5523f, 20.0f, 17.0f, 19.5523f, 17.0f, 19.0f)
                verticalLineTo(5.0f)
                curveTo(17.0f, 4.44772f, 16.5523f, 4.0f, 16.0f, 4.0f)
                horizontalLineTo(8.0f)
                close()
                moveTo(5.0f, 5.0f)
                curveTo(5.0f, 3.34315f, 6.34315f, 2.0f, 8.0f, 2.0f)
                horizontalLineTo(16.0f)
                curveTo(17.6569f, 2.0f, 19.0f, 3.34315f, 19.0f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(19.0f, 20.6569f, 17.6569f, 22.0f, 16.0f, 22.0f)
                horizontalLineTo(8.0f)
                curveTo(6.34315f, 22.0f, 5.0f, 20.6569f, 5.0f, 19.0f)
                verticalLineTo(5.0f)
                close()
                // Button circle of radius 1 at (12,18): it lies inside both rectangles, so its
                // area is enclosed three times and is filled.
                moveTo(13.0f, 18.0f)
                curveTo(13.0f, 18.5523f, 12.5523f, 19.0f, 12.0f, 19.0f)
                curveTo(11.4477f, 19.0f, 11.0f, 18.5523f, 11.0f, 18.0f)
                curveTo(11.0f, 17.4477f, 11.4477f, 17.0f, 12.0f, 17.0f)
                curveTo(12.5523f, 17.0f, 13.0f, 17.4477f, 13.0f, 18.0f)
                close()
                // Speaker slot from x 10 to 14 and y 5 to 6 with half-unit round ends, filled for
                // the same reason as the button.
                moveTo(10.5f, 5.0f)
                curveTo(10.2239f, 5.0f, 10.0f, 5.22386f, 10.0f, 5.5f)
                curveTo(10.0f, 5.77614f, 10.2239f, 6.0f, 10.5f, 6.0f)
                horizontalLineTo(13.5f)
                curveTo(13.7761f, 6.0f, 14.0f, 5.77614f, 14.0f, 5.5f)
                curveTo(14.0f, 5.22386f, 13.7761f, 5.0f, 13.5f, 5.0f)
                horizontalLineTo(10.5f)
                close()
            }
        }.build()
        return _smartphone!!
    }
