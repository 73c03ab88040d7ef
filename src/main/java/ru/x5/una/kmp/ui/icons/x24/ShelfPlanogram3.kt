/*
 * Lazily builds and caches a 24×24 black icon of two shelf bars with round ends, each carrying
 * hollow rectangular boxes, drawn as a single even-odd filled path. The first read of the
 * extension property on UnaIcons.x24 runs the Builder and stores the result in a private top-level
 * field. Every later read returns that same ImageVector without rebuilding.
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
 * Null until the property is first read; after that it holds the built icon, which the getter
 * returns on every later read.
 */
private var _shelfPlanogram3: ImageVector? = null

val UnaIcons.x24.ShelfPlanogram3: ImageVector
    get() {
        // Only the first read falls through to the build below, so all callers share one
        // ImageVector instance.
        if (_shelfPlanogram3 != null) {
            return _shelfPlanogram3!!
        }
        // The 24×24 viewport matches the 24dp default size, so at default size one path unit is
        // one dp.
        _shelfPlanogram3 = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShelfPlanogram3",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            // With stroke = null, the stroke width, cap, join and miter values have no effect.
            // EvenOdd lets each inner subpath cut a hole whatever direction it is traced in.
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
                // Outer contour of the upper unit: a box at x 3..8 and a box at x 10..21, both
                // rising from y 9 to y 3 off a bar at y 9..11 that spans x 2..22. Corners are
                // quarter circles of radius 1; 3.44772 = 4 − 0.55228 is the usual Bézier control
                // offset for radius 1.
                moveTo(3.0f, 4.0f)
                curveTo(3.0f, 3.44772f, 3.44772f, 3.0f, 4.0f, 3.0f)
                horizontalLineTo(7.0f)
                curveTo(7.55228f, 3.0f, 8.0f, 3.44772f, 8.0f, 4.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(10.0f)
                verticalLineTo(4.0f)
                curveTo(10.0f, 3.44772f, 10.4477f, 3.0f, 11.0f, 3.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 3.0f, 21.0f, 3.44772f, 21.0f, 4.0f)
                verticalLineTo(9.0f)
                curveTo(21.5523f, 9.0f, 22.0f, 9.44772f, 22.0f, 10.0f)
                curveTo(22.0f, 10.5523f, 21.5523f, 11.0f, 21.0f, 11.0f)
                // These points all lie on y = 11, so they add no corners to the bar's bottom edge.
                horizontalLineTo(20.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(7.0f)
                horizontalLineTo(4.0f)
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 11.0f, 2.0f, 10.5523f, 2.0f, 10.0f)
                curveTo(2.0f, 9.44772f, 2.44772f, 9.0f, 3.0f, 9.0f)
                verticalLineTo(4.0f)
                close()
                // Hole at x 12..19, y 5..9 inside the right box. It leaves 2-unit walls and ends
                // on the bar top at y 9, so the bar forms the box floor.
                moveTo(19.0f, 9.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(12.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(19.0f)
                close()
                // One-unit-wide hole at x 5..6, y 5..9 that hollows the left box the same way.
                moveTo(6.0f, 5.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(5.0f)
                horizontalLineTo(6.0f)
                close()
                // Lower unit: a bar at y 19..21 carrying boxes at x 3..12 and x 14..21 that rise
                // to y 13, with a gap at x 12..14.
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
                // Holes at x 16..19 and x 5..10, both spanning y 15..19, hollow the two lower
                // boxes and leave 2-unit walls.
                moveTo(16.0f, 19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(16.0f)
                verticalLineTo(19.0f)
                close()
                moveTo(10.0f, 15.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(15.0f)
                horizontalLineTo(10.0f)
                close()
            }
        }
            .build()
        return _shelfPlanogram3!!
    }
