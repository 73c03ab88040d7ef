/*
 * Lazily builds and caches a 24×24 black icon: a downward arrow above one boxed shelf bar, with a
 * second shelf carrying two hollow boxes below. Everything is one even-odd filled path. The first
 * read of the extension property on UnaIcons.x24 runs the Builder and stores the result in a
 * private top-level field, and later reads return that cached ImageVector. Apart from the arrow,
 * the upper box and the hole trace directions, the geometry matches the neighbouring icon.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the first read of the property; after that it holds the only built instance.
 */
private var _shelfPlanogram4: ImageVector? = null

val UnaIcons.x24.ShelfPlanogram4: ImageVector
    get() {
        // Later reads skip the Builder and return the cached icon, so repeated reads do not
        // allocate.
        if (_shelfPlanogram4 != null) {
            return _shelfPlanogram4!!
        }
        _shelfPlanogram4 = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShelfPlanogram4",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // Only fill is used, because stroke is null. EvenOdd makes the inner rectangles holes
            // even though they are traced in a different direction from the neighbouring icon.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Arrow pointing down, centred on x 5.5. Its head arms run at 45°: for example,
                // from (3.70711, 3.79289) to (4.5, 4.58579) both coordinates grow by 0.79289. The
                // arm ends and the tip near y 8.1 are rounded with curves.
                moveTo(8.70711f, 5.20711f)
                lineTo(6.20711f, 7.70711f)
                curveTo(5.81658f, 8.09763f, 5.18342f, 8.09763f, 4.79289f, 7.70711f)
                lineTo(2.29289f, 5.20711f)
                curveTo(1.90237f, 4.81658f, 1.90237f, 4.18342f, 2.29289f, 3.79289f)
                curveTo(2.68342f, 3.40237f, 3.31658f, 3.40237f, 3.70711f, 3.79289f)
                lineTo(4.5f, 4.58579f)
                // Shaft edge at x 4.5 up to y 1. The next two curves form a radius-1 round cap
                // centred on (5.5, 1) that reaches y 0, and the shaft returns down along x 6.5.
                verticalLineTo(1.0f)
                curveTo(4.5f, 0.447715f, 4.94772f, 0.0f, 5.5f, 0.0f)
                curveTo(6.05228f, 0.0f, 6.5f, 0.447715f, 6.5f, 1.0f)
                verticalLineTo(4.58579f)
                lineTo(7.29289f, 3.79289f)
                curveTo(7.68342f, 3.40237f, 8.31658f, 3.40237f, 8.70711f, 3.79289f)
                curveTo(9.09763f, 4.18342f, 9.09763f, 4.81658f, 8.70711f, 5.20711f)
                close()
                // Upper box at x 10..21, y 3..9 joined to a bar at y 9..11 across x 2..22. Left of
                // x 10 the bar's top edge is straight at y 9, so there is no left box here.
                moveTo(10.0f, 4.0f)
                curveTo(10.0f, 3.44772f, 10.4477f, 3.0f, 11.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 3.0f, 21.0f, 3.44772f, 21.0f, 4.0f)
                verticalLineTo(9.0f)
                curveTo(21.5523f, 9.0f, 22.0f, 9.44771f, 22.0f, 10.0f)
                curveTo(22.0f, 10.5523f, 21.5523f, 11.0f, 21.0f, 11.0f)
                horizontalLineTo(20.0f)
                horizontalLineTo(11.0f)
                // The points on y = 11 are collinear and add no corners to the bar's bottom edge.
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 11.0f, 2.0f, 10.5523f, 2.0f, 10.0f)
                curveTo(2.0f, 9.44771f, 2.44772f, 9.0f, 3.0f, 9.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(4.0f)
                close()
                // Hole at x 12..19, y 5..9, leaving 2-unit walls and using the bar top at y 9 as
                // the box floor.
                moveTo(19.0f, 5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(19.0f)
                close()
                // Lower unit: a bar at y 19..21 with boxes at x 3..12 and x 14..21 rising to y 13,
                // as in the other planogram icon.
                moveTo(3.0f, 19.0f)
                curveTo(2.44772f, 19.0f, 2.0f, 19.4477f, 2.0f, 20.0f)
                curveTo(2.0f, 20.5523f, 2.44772f, 21.0f, 3.0f, 21.0f)
                horizontalLineTo(4.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(15.0f)
                horizontalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(21.5523f, 21.0f, 22.0f, 20.5523f, 22.0f, 20.0f)
                curveTo(22.0f, 19.4477f, 21.5523f, 19.0f, 21.0f, 19.0f)
                verticalLineTo(14.0f)
                curveTo(21.0f, 13.4477f, 20.5523f, 13.0f, 20.0f, 13.0f)
                horizontalLineTo(15.0f)
                curveTo(14.4477f, 13.0f, 14.0f, 13.4477f, 14.0f, 14.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(14.0f)
                curveTo(12.0f, 13.4477f, 11.5523f, 13.0f, 11.0f, 13.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 13.0f, 3.0f, 13.4477f, 3.0f, 14.0f)
                verticalLineTo(19.0f)
                close()
                // Holes at x 16..19 and x 5..10 over y 15..19 hollow the lower boxes.
                moveTo(19.0f, 15.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(19.0f)
                close()
                moveTo(5.0f, 19.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(19.0f)
                close()
            }
        }
            .build()
        return _shelfPlanogram4!!
    }
