/*
 * Builds and caches a 24 by 24 dp black vector icon: a calendar page whose body holds a slanted
 * bar, two larger circles and two smaller dots. The extension getter builds the ImageVector once,
 * keeps it in the private file-level field, and returns that same instance on every later read.
 * All shapes are subpaths of one path, and the even-odd fill turns the nested outlines into holes
 * and refills the marks inside them.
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
 * The first read finds the field null and builds the icon; every later read returns the stored
 * instance without rebuilding.
 */
public val UnaIcons.x24.CalendarPercent: ImageVector get() {
    if (_calendarPercent != null) {
        return _calendarPercent!!
    }
    // A 24 dp size over a 24-unit viewport makes one path unit equal one dp, so the coordinates
    // below read directly as dp.
    _calendarPercent = Builder(name =
        "ru.x5.una.ui.theme.v2.UnaThemeV2.CalendarPercent", defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
        // With even-odd filling, a point is painted when an odd number of subpaths enclose it. The
        // outer outline counts 1 (filled), the body hole counts 2 (empty), and a mark inside the
        // body counts 3 (filled).
        path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                pathFillType = EvenOdd) {
            // Outer outline: a square from 2 to 22 with corners of radius 3, plus two tabs with
            // round tops rising to y 1 over x 7 to 9 and 15 to 17.
            moveTo(8.0f, 1.0f)
            curveTo(8.55228f, 1.0f, 9.0f, 1.44772f, 9.0f, 2.0f)
            lineTo(15.0f, 2.0f)
            curveTo(15.0f, 1.44772f, 15.4477f, 1.0f, 16.0f, 1.0f)
            curveTo(16.5523f, 1.0f, 17.0f, 1.44772f, 17.0f, 2.0f)
            horizontalLineTo(19.0f)
            curveTo(20.6569f, 2.0f, 22.0f, 3.34315f, 22.0f, 5.0f)
            verticalLineTo(12.0f)
            verticalLineTo(19.0f)
            curveTo(22.0f, 20.6569f, 20.6569f, 22.0f, 19.0f, 22.0f)
            horizontalLineTo(12.0f)
            horizontalLineTo(5.00001f)
            curveTo(3.34316f, 22.0f, 2.00001f, 20.6569f, 2.00001f, 19.0f)
            verticalLineTo(8.0055f)
            lineTo(2.0f, 8.0f)
            lineTo(2.00001f, 7.9945f)
            verticalLineTo(5.0f)
            curveTo(2.00001f, 3.34315f, 3.34316f, 2.0f, 5.00001f, 2.0f)
            lineTo(7.0f, 2.0f)
            curveTo(7.0f, 1.44772f, 7.44772f, 1.0f, 8.0f, 1.0f)
            close()
            // Body hole from x 4 to 20 and y 9 to 20 leaves a 2-unit frame and a solid band from y
            // 7 to 9.
            moveTo(4.00001f, 19.0f)
            verticalLineTo(9.0f)
            horizontalLineTo(20.0f)
            verticalLineTo(12.0f)
            verticalLineTo(19.0f)
            curveTo(20.0f, 19.5523f, 19.5523f, 20.0f, 19.0f, 20.0f)
            horizontalLineTo(12.0f)
            horizontalLineTo(5.00001f)
            curveTo(4.44773f, 20.0f, 4.00001f, 19.5523f, 4.00001f, 19.0f)
            close()
            // Header hole from y 4 to 7. Its top edge dips to y 6 under each tab, so both tabs
            // stay solid down into the header.
            moveTo(19.0f, 4.0f)
            curveTo(19.5523f, 4.0f, 20.0f, 4.44772f, 20.0f, 5.0f)
            verticalLineTo(7.0f)
            horizontalLineTo(4.00001f)
            verticalLineTo(5.0f)
            curveTo(4.00001f, 4.44772f, 4.44773f, 4.0f, 5.00001f, 4.0f)
            horizontalLineTo(7.0f)
            verticalLineTo(5.0f)
            curveTo(7.0f, 5.55228f, 7.44772f, 6.0f, 8.0f, 6.0f)
            curveTo(8.55228f, 6.0f, 9.0f, 5.55229f, 9.0f, 5.0f)
            verticalLineTo(4.0f)
            horizontalLineTo(15.0f)
            verticalLineTo(5.0f)
            curveTo(15.0f, 5.55228f, 15.4477f, 6.0f, 16.0f, 6.0f)
            curveTo(16.5523f, 6.0f, 17.0f, 5.55229f, 17.0f, 5.0f)
            verticalLineTo(4.0f)
            horizontalLineTo(19.0f)
            close()
            // Slanted bar with round ends from near (17, 12) down to near (11, 17). It lies inside
            // the body hole, so it is painted.
            moveTo(17.6402f, 12.7682f)
            curveTo(18.0645f, 12.4147f, 18.1218f, 11.7841f, 17.7682f, 11.3598f)
            curveTo(17.4147f, 10.9355f, 16.7841f, 10.8782f, 16.3598f, 11.2318f)
            lineTo(10.3598f, 16.2318f)
            curveTo(9.93554f, 16.5853f, 9.87821f, 17.2159f, 10.2318f, 17.6402f)
            curveTo(10.5853f, 18.0645f, 11.2159f, 18.1218f, 11.6402f, 17.7682f)
            lineTo(17.6402f, 12.7682f)
            close()
            // Circle at (11.5, 12.5) with radius 1.5, drawn as four cubic quarter arcs. Each
            // control point is offset by 1.5 × 0.55228 ≈ 0.8284 from its end point.
            moveTo(13.0f, 12.5f)
            curveTo(13.0f, 13.3284f, 12.3284f, 14.0f, 11.5f, 14.0f)
            curveTo(10.6716f, 14.0f, 10.0f, 13.3284f, 10.0f, 12.5f)
            curveTo(10.0f, 11.6716f, 10.6716f, 11.0f, 11.5f, 11.0f)
            curveTo(12.3284f, 11.0f, 13.0f, 11.6716f, 13.0f, 12.5f)
            close()
            // Circle at (16.5, 16.5) with radius 1.5. It runs in the opposite direction to the
            // first circle, which has no effect under even-odd filling.
            moveTo(16.5f, 18.0f)
            curveTo(17.3284f, 18.0f, 18.0f, 17.3284f, 18.0f, 16.5f)
            curveTo(18.0f, 15.6716f, 17.3284f, 15.0f, 16.5f, 15.0f)
            curveTo(15.6716f, 15.0f, 15.0f, 15.6716f, 15.0f, 16.5f)
            curveTo(15.0f, 17.3284f, 15.6716f, 18.0f, 16.5f, 18.0f)
            close()
            // Dot at (7, 12) with radius 1, so the control points are offset by 0.55228.
            moveTo(8.0f, 12.0f)
            curveTo(8.0f, 12.5523f, 7.55228f, 13.0f, 7.0f, 13.0f)
            curveTo(6.44772f, 13.0f, 6.0f, 12.5523f, 6.0f, 12.0f)
            curveTo(6.0f, 11.4477f, 6.44772f, 11.0f, 7.0f, 11.0f)
            curveTo(7.55228f, 11.0f, 8.0f, 11.4477f, 8.0f, 12.0f)
            close()
            // Dot at (7, 16) with radius 1, built the same way as the dot above.
            moveTo(7.0f, 17.0f)
            curveTo(7.55228f, 17.0f, 8.0f, 16.5523f, 8.0f, 16.0f)
            curveTo(8.0f, 15.4477f, 7.55228f, 15.0f, 7.0f, 15.0f)
            curveTo(6.44772f, 15.0f, 6.0f, 15.4477f, 6.0f, 16.0f)
            curveTo(6.0f, 16.5523f, 6.44772f, 17.0f, 7.0f, 17.0f)
            close()
        }
    }.build()
    // The field was assigned just above, so the non-null assertion holds here.
    return _calendarPercent!!
}

/**
 * Backing cache for the getter: null until the first read, then holding the built icon.
 */
private var _calendarPercent: ImageVector? = null
