/*
 * Builds a 24 by 24 dp vector icon from a single black path and caches it in a private file-level
 * field, so the path is built on the first read of the property and every later read returns the
 * same ImageVector instance. The path's subpaths use even-odd filling: a nested subpath cuts a
 * hole in the shape around it, and a separate subpath draws as a filled shape.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * The getter checks the backing field, builds and stores the vector only when the field is null,
 * and then returns the stored value. The check and the store are not synchronized.
 */
public val UnaIcons.x24.CalendarClock: ImageVector
    get() {
        if (_calendarClock != null) {
            return _calendarClock!!
        }
        _calendarClock = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CalendarClock", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f,
        ).apply {
            // EvenOdd is required here. With nonzero filling, the header cut-out and the clock
            // hand would be painted solid instead of showing as holes.
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // Outer frame: it runs from the left tab top along the top edge with two
                // 1-unit-radius tab bumps, down the left side, along a bottom strip that ends in a
                // rounded cap at x 11, and up the inner edge at x 4. It then crosses at y 9 and
                // down the right side to a rounded cap at y 10 to 11. Corner control points sit
                // about 0.5523 of the radius from the corner, for example 5 - 3 × 0.55228 ≈
                // 3.34315 for the radius-3 corners.
                moveTo(9.0f, 2.0f)
                curveTo(9.0f, 1.44772f, 8.55228f, 1.0f, 8.0f, 1.0f)
                curveTo(7.44772f, 1.0f, 7.0f, 1.44772f, 7.0f, 2.0f)
                lineTo(5.0f, 2.0f)
                curveTo(3.34315f, 2.0f, 2.0f, 3.34315f, 2.0f, 5.0f)
                verticalLineTo(8.0f)
                verticalLineTo(19.0f)
                curveTo(2.0f, 20.6569f, 3.34315f, 22.0f, 5.0f, 22.0f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 22.0f, 11.0f, 21.5523f, 11.0f, 21.0f)
                curveTo(11.0f, 20.4477f, 10.5523f, 20.0f, 10.0f, 20.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 20.0f, 4.0f, 19.5523f, 4.0f, 19.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(10.0f)
                curveTo(20.0f, 10.5523f, 20.4477f, 11.0f, 21.0f, 11.0f)
                curveTo(21.5523f, 11.0f, 22.0f, 10.5523f, 22.0f, 10.0f)
                verticalLineTo(8.0f)
                verticalLineTo(5.0f)
                curveTo(22.0f, 3.34315f, 20.6569f, 2.0f, 19.0f, 2.0f)
                horizontalLineTo(17.0f)
                curveTo(17.0f, 1.44772f, 16.5523f, 1.0f, 16.0f, 1.0f)
                curveTo(15.4477f, 1.0f, 15.0f, 1.44772f, 15.0f, 2.0f)
                lineTo(9.0f, 2.0f)
                close()
                // This rectangle spans y 4 to 7 and has notches around the tabs at x 7 to 9 and 15
                // to 17. It lies inside the frame's top band, so even-odd filling turns it into a
                // hole.
                moveTo(15.0f, 5.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(9.0f)
                verticalLineTo(5.0f)
                curveTo(9.0f, 5.55229f, 8.55228f, 6.0f, 8.0f, 6.0f)
                curveTo(7.44772f, 6.0f, 7.0f, 5.55228f, 7.0f, 5.0f)
                verticalLineTo(4.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 4.0f, 4.0f, 4.44772f, 4.0f, 5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(20.0f)
                verticalLineTo(5.0f)
                curveTo(20.0f, 4.44772f, 19.5523f, 4.0f, 19.0f, 4.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(5.0f)
                curveTo(17.0f, 5.55229f, 16.5523f, 6.0f, 16.0f, 6.0f)
                curveTo(15.4477f, 6.0f, 15.0f, 5.55228f, 15.0f, 5.0f)
                close()
                // These are three radius-1 dots, centred at (7,12), (7,16) and (11,12). Each is
                // drawn as four quarter arcs and lies outside the frame, so each is painted
                // filled.
                moveTo(7.0f, 13.0f)
                curveTo(7.55228f, 13.0f, 8.0f, 12.5523f, 8.0f, 12.0f)
                curveTo(8.0f, 11.4477f, 7.55228f, 11.0f, 7.0f, 11.0f)
                curveTo(6.44772f, 11.0f, 6.0f, 11.4477f, 6.0f, 12.0f)
                curveTo(6.0f, 12.5523f, 6.44772f, 13.0f, 7.0f, 13.0f)
                close()
                moveTo(7.0f, 17.0f)
                curveTo(7.55228f, 17.0f, 8.0f, 16.5523f, 8.0f, 16.0f)
                curveTo(8.0f, 15.4477f, 7.55228f, 15.0f, 7.0f, 15.0f)
                curveTo(6.44772f, 15.0f, 6.0f, 15.4477f, 6.0f, 16.0f)
                curveTo(6.0f, 16.5523f, 6.44772f, 17.0f, 7.0f, 17.0f)
                close()
                moveTo(12.0f, 12.0f)
                curveTo(12.0f, 12.5523f, 11.5523f, 13.0f, 11.0f, 13.0f)
                curveTo(10.4477f, 13.0f, 10.0f, 12.5523f, 10.0f, 12.0f)
                curveTo(10.0f, 11.4477f, 10.4477f, 11.0f, 11.0f, 11.0f)
                curveTo(11.5523f, 11.0f, 12.0f, 11.4477f, 12.0f, 12.0f)
                close()
                // A filled circle of radius 6 centred at (18,18) fills the bottom-right corner of
                // the viewport out to its edges at x 24 and y 24.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.3137f, 21.3137f, 24.0f, 18.0f, 24.0f)
                curveTo(14.6863f, 24.0f, 12.0f, 21.3137f, 12.0f, 18.0f)
                curveTo(12.0f, 14.6863f, 14.6863f, 12.0f, 18.0f, 12.0f)
                curveTo(21.3137f, 12.0f, 24.0f, 14.6863f, 24.0f, 18.0f)
                close()
                // The clock hand runs from (18,14) down to about (18,18.5) and then bends toward
                // the lower left. It lies inside the circle, so even-odd filling cuts it out.
                moveTo(18.0f, 14.0f)
                curveTo(18.5523f, 14.0f, 19.0f, 14.4477f, 19.0f, 15.0f)
                verticalLineTo(18.5f)
                curveTo(19.0f, 18.8344f, 18.8329f, 19.1466f, 18.5547f, 19.3321f)
                lineTo(17.0547f, 20.3321f)
                curveTo(16.5952f, 20.6384f, 15.9743f, 20.5142f, 15.6679f, 20.0547f)
                curveTo(15.3616f, 19.5952f, 15.4858f, 18.9743f, 15.9453f, 18.6679f)
                lineTo(17.0f, 17.9648f)
                verticalLineTo(15.0f)
                curveTo(17.0f, 14.4477f, 17.4477f, 14.0f, 18.0f, 14.0f)
                close()
            }
        }
            .build()
        return _calendarClock!!
    }

/**
 * The field stays null until the getter first runs and is then reused for the life of the process.
 */
private var _calendarClock: ImageVector? = null
