/*
 * Builds a 25 by 25 variant of the slider-bar settings icon with a colored dot in the top-right
 * corner, as a Compose ImageVector. As in the plain icon, the getter builds once on first access,
 * caches the result in a private file-level field and returns it afterward. The first path draws
 * the three bars and their ring-shaped knobs with even-odd fill, all shifted down one unit. The
 * second path is drawn afterward, so it sits on top, and fills a solid circle of radius 4 centered
 * at (21,4). The top bar is shortened and its end carved so that a gap surrounds the dot.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

val UnaIcons.x24.Settings3WDot: ImageVector
	get() {
		// Skip building when a cached vector exists.
		if (_settings3WDot != null) {
			return _settings3WDot!!
		}
		// The viewport is 25 units because the dot reaches x = 25 and y = 0, the viewport's right
		// and top edges.
		_settings3WDot = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Settings3WDot",
            defaultWidth = 25.dp,
            defaultHeight = 25.dp,
            viewportWidth = 25f,
            viewportHeight = 25f
        ).apply {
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
                    // Top bar: a knob of radius 3 at (5,7) plus a bar from y 6 to 8 that stops
                    // short of the dot. Its right end is a concave curve between (15.3414,6) and
                    // (16.5278,8). Both points lie 6 units from the dot center (21,4), for example
                    // sqrt(5.6586² + 2²) = 6, which leaves a 2-unit gap around the radius-4 dot.
                    moveTo(15.3414f, 6.0f)
                    horizontalLineTo(7.82929f)
                    curveTo(7.41746f, 4.83481f, 6.30622f, 4.0f, 5.0f, 4.0f)
                    curveTo(3.34315f, 4.0f, 2.0f, 5.34315f, 2.0f, 7.0f)
                    curveTo(2.0f, 8.65685f, 3.34315f, 10.0f, 5.0f, 10.0f)
                    curveTo(6.30622f, 10.0f, 7.41746f, 9.16519f, 7.82929f, 8.0f)
                    horizontalLineTo(16.5278f)
                    curveTo(16.0113f, 7.4229f, 15.6048f, 6.74524f, 15.3414f, 6.0f)
                    close()
                    // Hole of radius 1 at the top knob center (5,7).
                    moveTo(5.0f, 6.0f)
                    curveTo(5.55228f, 6.0f, 6.0f, 6.44772f, 6.0f, 7.0f)
                    curveTo(6.0f, 7.55228f, 5.55228f, 8.0f, 5.0f, 8.0f)
                    curveTo(4.44772f, 8.0f, 4.0f, 7.55228f, 4.0f, 7.0f)
                    curveTo(4.0f, 6.44772f, 4.44772f, 6.0f, 5.0f, 6.0f)
                    close()
                    // Middle bar at y 12 to 14 with a radius-3 knob centered at (19,13). The
                    // knob's top at y 10 stays below the dot, which ends at y 8.
                    moveTo(4.0f, 12.0f)
                    curveTo(3.44772f, 12.0f, 3.0f, 12.4477f, 3.0f, 13.0f)
                    curveTo(3.0f, 13.5523f, 3.44772f, 14.0f, 4.0f, 14.0f)
                    horizontalLineTo(16.1707f)
                    curveTo(16.5825f, 15.1652f, 17.6938f, 16.0f, 19.0f, 16.0f)
                    curveTo(20.6569f, 16.0f, 22.0f, 14.6569f, 22.0f, 13.0f)
                    curveTo(22.0f, 11.3431f, 20.6569f, 10.0f, 19.0f, 10.0f)
                    curveTo(17.6938f, 10.0f, 16.5825f, 10.8348f, 16.1707f, 12.0f)
                    horizontalLineTo(4.0f)
                    close()
                    // Hole of radius 1 at the middle knob center (19,13).
                    moveTo(19.0f, 14.0f)
                    curveTo(18.4477f, 14.0f, 18.0f, 13.5523f, 18.0f, 13.0f)
                    curveTo(18.0f, 12.4477f, 18.4477f, 12.0f, 19.0f, 12.0f)
                    curveTo(19.5523f, 12.0f, 20.0f, 12.4477f, 20.0f, 13.0f)
                    curveTo(20.0f, 13.5523f, 19.5523f, 14.0f, 19.0f, 14.0f)
                    close()
                    // Bottom bar at y 18 to 20 with a knob of radius 3 centered at (10,19).
                    moveTo(3.0f, 19.0f)
                    curveTo(3.0f, 18.4477f, 3.44772f, 18.0f, 4.0f, 18.0f)
                    horizontalLineTo(7.17071f)
                    curveTo(7.58254f, 16.8348f, 8.69378f, 16.0f, 10.0f, 16.0f)
                    // On the knob's right, short curves to (13,18) and later from (13,20) round
                    // the joins between knob and bar. The left side at x 7.17 meets the bar with a
                    // straight line instead.
                    curveTo(11.3113f, 16.0f, 12.4262f, 16.8414f, 12.8341f, 18.0137f)
                    curveTo(12.8881f, 18.0047f, 12.9435f, 18.0f, 13.0f, 18.0f)
                    horizontalLineTo(20.0f)
                    curveTo(20.5523f, 18.0f, 21.0f, 18.4477f, 21.0f, 19.0f)
                    curveTo(21.0f, 19.5523f, 20.5523f, 20.0f, 20.0f, 20.0f)
                    horizontalLineTo(13.0f)
                    curveTo(12.9435f, 20.0f, 12.8881f, 19.9953f, 12.8341f, 19.9863f)
                    curveTo(12.4262f, 21.1586f, 11.3113f, 22.0f, 10.0f, 22.0f)
                    curveTo(8.69378f, 22.0f, 7.58254f, 21.1652f, 7.17071f, 20.0f)
                    horizontalLineTo(4.0f)
                    curveTo(3.44772f, 20.0f, 3.0f, 19.5523f, 3.0f, 19.0f)
                    close()
                    // Hole of radius 1 at the bottom knob center (10,19).
                    moveTo(9.0f, 19.0f)
                    curveTo(9.0f, 19.5523f, 9.44772f, 20.0f, 10.0f, 20.0f)
                    curveTo(10.5523f, 20.0f, 11.0f, 19.5523f, 11.0f, 19.0f)
                    curveTo(11.0f, 18.4477f, 10.5523f, 18.0f, 10.0f, 18.0f)
                    curveTo(9.44772f, 18.0f, 9.0f, 18.4477f, 9.0f, 19.0f)
                    close()
                }
			// This path uses the default fill type and its own opaque color, so the dot is solid
			// and not affected by the even-odd holes of the first path.
			path(
    			fill = SolidColor(Color(0xFFE6341C)),
    			fillAlpha = 1.0f,
    			stroke = null,
    			strokeAlpha = 1.0f,
    			strokeLineWidth = 0.0f,
    			strokeLineCap = DefaultStrokeLineCap,
    			strokeLineJoin = DefaultStrokeLineJoin,
    			strokeLineMiter = 4.0f,
    			pathFillType = DefaultFillType
                ) {
                    moveTo(21.0f, 4.0f)
                    // Moves the start to (17,4), the dot's leftmost point, four units left of the
                    // center (21,4).
                    moveToRelative(-4.0f, 0.0f)
                    // Two half-circle arcs of radius 4, across to (25,4) and back to (17,4), trace
                    // the full circle. The circle is split in two because an arc whose end equals
                    // its start is not drawn.
                    arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                    arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
                    close()
                }
		}.build()
		// Returns the instance assigned just above.
		return _settings3WDot!!
	}

/**
 * Cache for the built vector; it is null until first access.
 */
private var _settings3WDot: ImageVector? = null
