/*
 * Supplies a 24 by 24 dp filled vector icon as an extension property. The getter builds the
 * ImageVector once, keeps it in a file-private nullable variable and returns that stored instance
 * on every later read. A single even-odd path draws a rounded frame with a stem and base bar below
 * it, and cuts a rounded inner rectangle out of the frame.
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
 * Holds the built icon; it is null until the first read of the property, and nothing in this file
 * resets it.
 */
private var _desktop: ImageVector? = null

public val UnaIcons.x24.Desktop: ImageVector
    get() {
        if (_desktop != null) {
            return _desktop!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp.
        _desktop = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Desktop", defaultWidth = 24.0.dp, defaultHeight
            = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer contour: a rectangle from (1,3) to (23,18) with radius-3 corners. Each
                // corner is a cubic whose control points sit 1.65685 (0.5523 × 3) along the edges,
                // e.g. (1,6) to (4,3) via (1,4.34315) and (2.34315,3). Below y=18 a stem between
                // x=11 and x=13 leads to a bar from x=7 to x=17, y=20 to 22, with radius-1 ends.
                moveTo(1.0f, 6.0f)
                curveTo(1.0f, 4.34315f, 2.34315f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(21.6569f, 3.0f, 23.0f, 4.34315f, 23.0f, 6.0f)
                verticalLineTo(15.0f)
                curveTo(23.0f, 16.6569f, 21.6569f, 18.0f, 20.0f, 18.0f)
                horizontalLineTo(13.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(16.0f)
                curveTo(16.5523f, 20.0f, 17.0f, 20.4477f, 17.0f, 21.0f)
                curveTo(17.0f, 21.5523f, 16.5523f, 22.0f, 16.0f, 22.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(8.0f)
                curveTo(7.44771f, 22.0f, 7.0f, 21.5523f, 7.0f, 21.0f)
                curveTo(7.0f, 20.4477f, 7.44771f, 20.0f, 8.0f, 20.0f)
                horizontalLineTo(11.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(4.0f)
                curveTo(2.34315f, 18.0f, 1.0f, 16.6569f, 1.0f, 15.0f)
                verticalLineTo(6.0f)
                close()
                // Inner contour from (3,5) to (21,16) with radius-1 corners. Under even-odd fill
                // its points are enclosed twice and stay empty, which leaves a frame 2 units wide
                // on every side.
                moveTo(20.0f, 16.0f)
                horizontalLineTo(12.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 16.0f, 3.0f, 15.5523f, 3.0f, 15.0f)
                verticalLineTo(6.0f)
                curveTo(3.0f, 5.44772f, 3.44772f, 5.0f, 4.0f, 5.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 5.0f, 21.0f, 5.44772f, 21.0f, 6.0f)
                verticalLineTo(15.0f)
                curveTo(21.0f, 15.5523f, 20.5523f, 16.0f, 20.0f, 16.0f)
                close()
            }
        }
            .build()
        return _desktop!!
    }
