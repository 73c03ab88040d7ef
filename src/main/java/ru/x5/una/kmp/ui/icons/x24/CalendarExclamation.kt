/*
 * Defines a 24 by 24 calendar icon with an exclamation badge as a Compose ImageVector, exposed as
 * an extension property on UnaIcons.x24. The getter builds the vector on first read and keeps it
 * in a private top-level variable, so later reads return that same instance. Every shape is one
 * black-filled path whose subpaths cut holes in each other under the even-odd rule.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x24.CalendarExclamation: ImageVector
    get() {
        // A non-null cache means the vector was already built, so the builder below runs only
        // while the cache is still null.
        if (_calendarExclamation != null) {
            return _calendarExclamation!!
        }
        // The 24f viewport matches the 24.dp default size, so one path unit maps to one dp when
        // the icon is drawn at its default size.
        _calendarExclamation = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CalendarExclamation",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect. EvenOdd makes any subpath lying inside another filled region render as a
            // hole rather than adding more fill.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer calendar outline, with ring tabs at x 7 to 9 and 15 to 17. Its inner edge
                // at y 9 leaves a solid header band. The bottom-right corner stays open, and the
                // edge stops at (10, 22) and (22, 10) with rounded ends around the badge area.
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
                // This contour lies inside the header band, so even-odd cuts it out. Its notches
                // down to y 6 leave the two ring tabs filled.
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
                // Each quarter curve offsets its control points by 0.55228 for radius 1, giving a
                // circle of radius 1 at (7, 12). The dots at (7, 16) and (11, 12) are built the
                // same way.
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
                // A badge circle of radius 6 centred at (18, 18). Its control offset is 6 ×
                // 0.55228 ≈ 3.3137, the same ratio scaled up.
                moveTo(18.0f, 24.0f)
                curveTo(21.3137f, 24.0f, 24.0f, 21.3137f, 24.0f, 18.0f)
                curveTo(24.0f, 14.6863f, 21.3137f, 12.0f, 18.0f, 12.0f)
                curveTo(14.6863f, 12.0f, 12.0f, 14.6863f, 12.0f, 18.0f)
                curveTo(12.0f, 21.3137f, 14.6863f, 24.0f, 18.0f, 24.0f)
                close()
                // The dot at (18, 21) and the bar below lie inside the badge, so even-odd renders
                // them as the exclamation mark cut out of the filled circle.
                moveTo(18.0f, 22.0f)
                curveTo(18.5523f, 22.0f, 19.0f, 21.5523f, 19.0f, 21.0f)
                curveTo(19.0f, 20.4477f, 18.5523f, 20.0f, 18.0f, 20.0f)
                curveTo(17.4477f, 20.0f, 17.0f, 20.4477f, 17.0f, 21.0f)
                curveTo(17.0f, 21.5523f, 17.4477f, 22.0f, 18.0f, 22.0f)
                close()
                // Rounded bar from y 14 to 19, one unit wide around x 18, forming the stem of the
                // exclamation mark.
                moveTo(18.0f, 14.0f)
                curveTo(18.5523f, 14.0f, 19.0f, 14.4477f, 19.0f, 15.0f)
                verticalLineTo(18.0f)
                curveTo(19.0f, 18.5523f, 18.5523f, 19.0f, 18.0f, 19.0f)
                curveTo(17.4477f, 19.0f, 17.0f, 18.5523f, 17.0f, 18.0f)
                verticalLineTo(15.0f)
                curveTo(17.0f, 14.4477f, 17.4477f, 14.0f, 18.0f, 14.0f)
                close()
            }
        }.build()
        // The cache was assigned just above, so the non-null assertion here cannot fail on this
        // path.
        return _calendarExclamation!!
    }

/**
 * Cache for the getter above. It starts null and is set once, on the first read.
 */
private var _calendarExclamation: ImageVector? = null
