/*
 * Builds a 24 by 24 vector icon on first read of the extension property and caches it in a
 * file-private nullable variable, so the path commands run once and later reads return the same
 * ImageVector. The drawing is one black path made of seven closed subpaths under the even-odd
 * rule: a calendar frame with a header band and two tabs, three dots, and a filled disc in the
 * lower right with a check mark cut out of it.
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

public val UnaIcons.x24.CalendarCheck: ImageVector
    get() {
        // Null means the icon has not been built yet; any non-null value is returned without
        // rebuilding.
        if (_calendarCheck != null) {
            return _calendarCheck!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size; the name string is only a label on the vector.
        _calendarCheck = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CalendarCheck", defaultWidth = 24.0.dp, defaultHeight =
                24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // Stroke is null with zero width, so only the fill draws; the even-odd rule turns a
            // subpath lying inside another filled subpath into a hole.
            path(name = "", fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // Outer contour of the frame. Each curve whose control points sit about 0.5523
                // from the corner is a quarter circle of radius 1, for example from (8,1) to
                // (9,2).
                moveTo(8.0f, 1.0f)
                curveTo(8.55228f, 1.0f, 9.0f, 1.44772f, 9.0f, 2.0f)
                lineTo(15.0f, 2.0f)
                curveTo(15.0f, 1.44772f, 15.4477f, 1.0f, 16.0f, 1.0f)
                curveTo(16.5523f, 1.0f, 17.0f, 1.44772f, 17.0f, 2.0f)
                horizontalLineTo(19.0f)
                curveTo(20.6569f, 2.0f, 22.0f, 3.34315f, 22.0f, 5.0f)
                verticalLineTo(8.0f)
                verticalLineTo(10.0f)
                curveTo(22.0f, 10.5523f, 21.5523f, 11.0f, 21.0f, 11.0f)
                curveTo(20.4477f, 11.0f, 20.0f, 10.5523f, 20.0f, 10.0f)
                // Turning back up to y 9 and then left to x 4 gives the inner edge, so the frame
                // sides are 2 units thick. The bottom edge stops at x 10, leaving the lower right
                // corner free for the disc.
                verticalLineTo(9.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(19.0f)
                curveTo(4.0f, 19.5523f, 4.44772f, 20.0f, 5.0f, 20.0f)
                horizontalLineTo(10.0f)
                curveTo(10.5523f, 20.0f, 11.0f, 20.4477f, 11.0f, 21.0f)
                curveTo(11.0f, 21.5523f, 10.5523f, 22.0f, 10.0f, 22.0f)
                horizontalLineTo(5.0f)
                curveTo(3.34315f, 22.0f, 2.0f, 20.6569f, 2.0f, 19.0f)
                verticalLineTo(8.0f)
                verticalLineTo(5.0f)
                curveTo(2.0f, 3.34315f, 3.34315f, 2.0f, 5.0f, 2.0f)
                lineTo(7.0f, 2.0f)
                curveTo(7.0f, 1.44772f, 7.44772f, 1.0f, 8.0f, 1.0f)
                close()
                // Hollows out the header band between y 4 and y 7. It dips to y 5 with rounded
                // ends at x 7 to 9 and 15 to 17, so the tabs stay filled.
                moveTo(19.0f, 4.0f)
                curveTo(19.5523f, 4.0f, 20.0f, 4.44772f, 20.0f, 5.0f)
                verticalLineTo(7.0f)
                horizontalLineTo(4.0f)
                verticalLineTo(5.0f)
                curveTo(4.0f, 4.44772f, 4.44772f, 4.0f, 5.0f, 4.0f)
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
                // Three dots of radius 1, centred at (7,12), (7,16) and (11,12), each drawn as
                // four quarter arcs.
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
                // Disc centred at (18,18) with radius 6; the control offsets of 3.3137 are 6 times
                // 0.5523.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.3137f, 21.3137f, 24.0f, 18.0f, 24.0f)
                curveTo(14.6863f, 24.0f, 12.0f, 21.3137f, 12.0f, 18.0f)
                curveTo(12.0f, 14.6863f, 14.6863f, 12.0f, 18.0f, 12.0f)
                curveTo(21.3137f, 12.0f, 24.0f, 14.6863f, 24.0f, 18.0f)
                close()
                // Check mark lying wholly inside the disc, so under the even-odd rule it is cut
                // out of the disc rather than drawn on top.
                moveTo(20.53f, 15.152f)
                curveTo(20.9983f, 15.4447f, 21.1407f, 16.0617f, 20.848f, 16.53f)
                lineTo(18.348f, 20.53f)
                curveTo(18.1865f, 20.7884f, 17.9159f, 20.9591f, 17.6132f, 20.9936f)
                curveTo(17.3104f, 21.0281f, 17.0084f, 20.9226f, 16.7929f, 20.7071f)
                lineTo(15.2929f, 19.2071f)
                curveTo(14.9024f, 18.8166f, 14.9024f, 18.1834f, 15.2929f, 17.7929f)
                curveTo(15.6834f, 17.4024f, 16.3166f, 17.4024f, 16.7071f, 17.7929f)
                lineTo(17.3182f, 18.404f)
                lineTo(19.152f, 15.47f)
                curveTo(19.4447f, 15.0017f, 20.0617f, 14.8593f, 20.53f, 15.152f)
                close()
            }
        }
        .build()
        // The variable was assigned just above, so the non-null assertion holds on this path.
        return _calendarCheck!!
    }

/**
 * Backing cache for the property, visible only in this file and null until the first read.
 */
private var _calendarCheck: ImageVector? = null
