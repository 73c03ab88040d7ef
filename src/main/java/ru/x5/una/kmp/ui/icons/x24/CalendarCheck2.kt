/*
 * Builds a 24 by 24 vector icon once, on first read of the property, and caches it in a private
 * file-level field so later reads return the same instance. The getter fills the field through an
 * ImageVector builder, then returns it. The single path uses the even-odd fill rule, so its nested
 * subpaths alternate between filled and hollow: an outer framed body, two hollow panels, two dots
 * and a check-mark shape.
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

public val UnaIcons.x24.CalendarCheck2: ImageVector
    get() {
        // A non-null cache short-circuits, so the path data below is only assembled on the first
        // read that finds the field empty.
        if (_calendarCheck2 != null) return _calendarCheck2!!
        // Default size and viewport are both 24, so one viewport unit maps to one dp; a move to
        // (8, 1) lands 8 dp from the left and 1 dp from the top.
        _calendarCheck2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CalendarCheck2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd decides fill by how many outlines a point sits inside: the dot near (7, 12)
            // is inside the outer outline and the lower panel, two crossings plus its own, three
            // in total, which is odd, so it is painted.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer outline with corner radius 3, plus two rounded tabs rising to y = 1 over x
                // 7..9 and 15..17.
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
                // Lower hollow panel spanning x 4..20 and y 9..20, with rounded bottom corners.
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
                // Upper hollow panel spanning y 4..7; its notches reach down to y = 6 at x 7..9
                // and 15..17, which leaves the two tabs solid from y 1 to 6.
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
                // Circle of radius 1 centred on (7, 12), drawn as four quarter curves.
                moveTo(8.0f, 12.0f)
                curveTo(8.0f, 12.5523f, 7.55228f, 13.0f, 7.0f, 13.0f)
                curveTo(6.44772f, 13.0f, 6.0f, 12.5523f, 6.0f, 12.0f)
                curveTo(6.0f, 11.4477f, 6.44772f, 11.0f, 7.0f, 11.0f)
                curveTo(7.55228f, 11.0f, 8.0f, 11.4477f, 8.0f, 12.0f)
                close()
                // Same circle, moved down to centre (7, 16).
                moveTo(8.0f, 16.0f)
                curveTo(8.0f, 16.5523f, 7.55228f, 17.0f, 7.0f, 17.0f)
                curveTo(6.44772f, 17.0f, 6.0f, 16.5523f, 6.0f, 16.0f)
                curveTo(6.0f, 15.4477f, 6.44772f, 15.0f, 7.0f, 15.0f)
                curveTo(7.55228f, 15.0f, 8.0f, 15.4477f, 8.0f, 16.0f)
                close()
                // Check mark: the long stroke runs from (13.7, 16.7) up to (17.7, 12.7) and the
                // short stroke back down to (11.7, 13.3), with rounded ends.
                moveTo(13.7071f, 16.7071f)
                lineTo(17.7071f, 12.7071f)
                curveTo(18.0976f, 12.3166f, 18.0976f, 11.6834f, 17.7071f, 11.2929f)
                curveTo(17.3166f, 10.9024f, 16.6834f, 10.9024f, 16.2929f, 11.2929f)
                lineTo(13.0f, 14.5858f)
                lineTo(11.7071f, 13.2929f)
                curveTo(11.3166f, 12.9024f, 10.6834f, 12.9024f, 10.2929f, 13.2929f)
                curveTo(9.90237f, 13.6834f, 9.90237f, 14.3166f, 10.2929f, 14.7071f)
                lineTo(12.2929f, 16.7071f)
                curveTo(12.6834f, 17.0976f, 13.3166f, 17.0976f, 13.7071f, 16.7071f)
                close()
            }
        }.build()
        // After the builder assigns it, the field is non-null, so the assertion holds.
        return _calendarCheck2!!
    }

/**
 * Backing cache for the getter; it stays null until the first read.
 */
private var _calendarCheck2: ImageVector? = null
