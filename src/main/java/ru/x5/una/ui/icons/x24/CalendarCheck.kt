/*
 * Builds a 24×24 calendar icon with a check badge as an extension property on UnaIcons.x24 and
 * caches it in a file-private nullable field. The getter returns the cached ImageVector if there
 * is one; otherwise it builds it from one black, even-odd filled path, stores it and returns it.
 * The path is made of several closed contours, and the even-odd rule turns contours that lie
 * inside a filled area into holes. A preview composable draws the icon inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x24.CalendarCheck: ImageVector
    get() {
        // Once the vector has been built, every later read returns that same instance instead of
        // rebuilding the path.
        if (_calendarCheck != null) {
            return _calendarCheck!!
        }
        // The default size of 24dp matches the 24-unit viewport, so at default size one path unit
        // equals one dp.
        _calendarCheck = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CalendarCheck", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // The stroke is null, so the stroke cap, join, miter and width values have no visible
            // effect; only the even-odd fill shapes the icon.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = Butt, strokeLineJoin = Miter, strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd) {
                // This is the outer calendar contour, covering the top band with its two ring tabs
                // and the left and bottom edges. Control offsets of 0.55228 approximate quarter
                // circles. For example, the curve from (8,1) to (9,2) is a corner of radius 1.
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
                // This header rectangle, with notches under the rings, lies inside the filled top
                // band, so even-odd fill cuts it out as a hole.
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
                // Each of these three small circles has radius 1. They sit in the unfilled
                // calendar body, so they draw as solid dots at (7,12), (7,16) and (11,12).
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
                // This circle is centred at (18,18) with radius 6 and is drawn as four quarter
                // curves. It forms the solid badge in the bottom-right corner.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.3137f, 21.3137f, 24.0f, 18.0f, 24.0f)
                curveTo(14.6863f, 24.0f, 12.0f, 21.3137f, 12.0f, 18.0f)
                curveTo(12.0f, 14.6863f, 14.6863f, 12.0f, 18.0f, 12.0f)
                curveTo(21.3137f, 12.0f, 24.0f, 14.6863f, 24.0f, 18.0f)
                close()
                // The check mark lies within the badge circle; its farthest point is about 3.8
                // units from the centre. Even-odd fill therefore shows it as a cut-out inside the
                // badge.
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
        }.build()
        // At this point the field was just assigned, so the non-null assertion cannot fail here.
        return _calendarCheck!!
    }

/**
 * This field holds the built vector. It stays null until the first read of CalendarCheck.
 */
private var _calendarCheck: ImageVector? = null

/**
 * This preview is only for the IDE and is private to this file. The empty content description
 * makes it a decorative image.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.CalendarCheck, contentDescription = "")
    }
}
