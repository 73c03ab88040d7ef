/*
 * Builds a 24 by 24 vector icon the first time it is read, caches it in a file-private field, and
 * returns that same instance on every later read. The image is one black path filled with the
 * even-odd rule. Its subpaths nest so that an outer framed shape with two top tabs holds two
 * holes, and two dots and a bent band drawn inside the lower hole come out filled again. A private
 * composable shows the icon inside the V2 theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector; it stays null until the getter first runs.
 */
private var _calendarCheck2: ImageVector? = null

public val UnaIcons.x24.CalendarCheck2: ImageVector
    get() {
        // After the first build this returns early, so the path data is parsed only once.
        if (_calendarCheck2 != null) return _calendarCheck2!!
        // Default size and viewport are both 24, so one path unit is one dp at the default size.
        _calendarCheck2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CalendarCheck2",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The even-odd rule makes each nested subpath flip between filled and empty; that is
            // why the inner outlines below cut holes and need no separate drawing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Outer outline, spanning x 2 to 22 and y 2 to 22 with corner radius 3, plus two
                // tabs rising to y 1 above x 7 to 9 and x 15 to 17.
                moveTo(8f, 1f)
                // Control offset 0.55228 is radius 1 times 0.55228, the usual cubic approximation
                // of a quarter circle; radius 3 corners use 1.6569 the same way.
                curveTo(8.55228f, 1f, 9f, 1.44772f, 9f, 2f)
                lineTo(15f, 2f)
                curveTo(15f, 1.44772f, 15.4477f, 1f, 16f, 1f)
                curveTo(16.5523f, 1f, 17f, 1.44772f, 17f, 2f)
                horizontalLineTo(19f)
                curveTo(20.6569f, 2f, 22f, 3.34315f, 22f, 5f)
                verticalLineTo(12f)
                verticalLineTo(19f)
                curveTo(22f, 20.6569f, 20.6569f, 22f, 19f, 22f)
                horizontalLineTo(12f)
                horizontalLineTo(5.00001f)
                curveTo(3.34316f, 22f, 2.00001f, 20.6569f, 2.00001f, 19f)
                verticalLineTo(8.0055f)
                lineTo(2f, 8f)
                lineTo(2.00001f, 7.9945f)
                verticalLineTo(5f)
                curveTo(2.00001f, 3.34315f, 3.34316f, 2f, 5.00001f, 2f)
                lineTo(7f, 2f)
                curveTo(7f, 1.44772f, 7.44772f, 1f, 8f, 1f)
                close()
                // Lower hole, x 4 to 20 and y 9 to 20, radius 1 corners.
                moveTo(4.00001f, 19f)
                verticalLineTo(9f)
                horizontalLineTo(20f)
                verticalLineTo(12f)
                verticalLineTo(19f)
                curveTo(20f, 19.5523f, 19.5523f, 20f, 19f, 20f)
                horizontalLineTo(12f)
                horizontalLineTo(5.00001f)
                curveTo(4.44773f, 20f, 4.00001f, 19.5523f, 4.00001f, 19f)
                close()
                // Upper hole, y 4 to 7; its top edge dips to y 6 under each tab, so the tabs stay
                // filled from y 1 down to y 6.
                moveTo(19f, 4f)
                curveTo(19.5523f, 4f, 20f, 4.44772f, 20f, 5f)
                verticalLineTo(7f)
                horizontalLineTo(4.00001f)
                verticalLineTo(5f)
                curveTo(4.00001f, 4.44772f, 4.44773f, 4f, 5.00001f, 4f)
                horizontalLineTo(7f)
                verticalLineTo(5f)
                curveTo(7f, 5.55228f, 7.44772f, 6f, 8f, 6f)
                curveTo(8.55228f, 6f, 9f, 5.55229f, 9f, 5f)
                verticalLineTo(4f)
                horizontalLineTo(15f)
                verticalLineTo(5f)
                curveTo(15f, 5.55228f, 15.4477f, 6f, 16f, 6f)
                curveTo(16.5523f, 6f, 17f, 5.55229f, 17f, 5f)
                verticalLineTo(4f)
                horizontalLineTo(19f)
                close()
                // Dot of radius 1 centered at (7, 12), inside the lower hole, so it fills again.
                moveTo(8f, 12f)
                curveTo(8f, 12.5523f, 7.55228f, 13f, 7f, 13f)
                curveTo(6.44772f, 13f, 6f, 12.5523f, 6f, 12f)
                curveTo(6f, 11.4477f, 6.44772f, 11f, 7f, 11f)
                curveTo(7.55228f, 11f, 8f, 11.4477f, 8f, 12f)
                close()
                // Same dot shape, centered at (7, 16).
                moveTo(8f, 16f)
                curveTo(8f, 16.5523f, 7.55228f, 17f, 7f, 17f)
                curveTo(6.44772f, 17f, 6f, 16.5523f, 6f, 16f)
                curveTo(6f, 15.4477f, 6.44772f, 15f, 7f, 15f)
                curveTo(7.55228f, 15f, 8f, 15.4477f, 8f, 16f)
                close()
                // Bent band with rounded ends; its inner vertex is (13, 14.5858), 1.4142 above
                // (13, 16).
                moveTo(13.7071f, 16.7071f)
                lineTo(17.7071f, 12.7071f)
                curveTo(18.0976f, 12.3166f, 18.0976f, 11.6834f, 17.7071f, 11.2929f)
                curveTo(17.3166f, 10.9024f, 16.6834f, 10.9024f, 16.2929f, 11.2929f)
                lineTo(13f, 14.5858f)
                lineTo(11.7071f, 13.2929f)
                curveTo(11.3166f, 12.9024f, 10.6834f, 12.9024f, 10.2929f, 13.2929f)
                curveTo(9.90237f, 13.6834f, 9.90237f, 14.3166f, 10.2929f, 14.7071f)
                lineTo(12.2929f, 16.7071f)
                curveTo(12.6834f, 17.0976f, 13.3166f, 17.0976f, 13.7071f, 16.7071f)
                close()
            }
        }.build()
        // The field was just set above, so the non-null assertion holds here.
        return _calendarCheck2!!
    }

/**
 * A null content description leaves the icon out of accessibility announcements; the icon tints
 * the black fill with the current content color.
 */
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(
            modifier = Modifier
                .padding(PaddingValues(24.dp)),
            imageVector = UnaIcons.x24.CalendarCheck2,
            contentDescription = null
        )
    }
}
