/*
 * Supplies a 24 by 24 dp filled vector icon through an extension property. The property builds the
 * ImageVector on first read, stores it in a file-private variable and returns the stored instance
 * afterwards. One even-odd path draws a rounded square frame and three rounded vertical bars of
 * different heights standing inside it. Whether a point is filled depends only on how many
 * contours enclose it, not on the order or direction in which they are drawn.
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

/**
 * Stays null until the getter's first call; nothing in this file clears it afterwards.
 */
private var _diagram2: ImageVector? = null

public val UnaIcons.x24.Diagram2: ImageVector
    get() {
        if (_diagram2 != null) {
            return _diagram2!!
        }
        // Viewport and default size are both 24, so one path unit equals one dp.
        _diagram2 = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Diagram2", defaultWidth = 24.0.dp, defaultHeight
            = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Inner square from (4,4) to (20,20) with radius-1 corners. It is drawn before the
                // outer square, but even-odd fill ignores order, so it still becomes the hole.
                moveTo(4.00006f, 5.0f)
                curveTo(4.00006f, 4.44772f, 4.44777f, 4.0f, 5.00006f, 4.0f)
                horizontalLineTo(19.0001f)
                curveTo(19.5523f, 4.0f, 20.0001f, 4.44772f, 20.0001f, 5.0f)
                verticalLineTo(12.0f)
                verticalLineTo(19.0f)
                curveTo(20.0001f, 19.5523f, 19.5523f, 20.0f, 19.0001f, 20.0f)
                horizontalLineTo(12.0001f)
                horizontalLineTo(5.00006f)
                curveTo(4.44777f, 20.0f, 4.00006f, 19.5523f, 4.00006f, 19.0f)
                verticalLineTo(5.0f)
                close()
                // Outer square from (2,2) to (22,22) with radius-3 corners. Together with the
                // inner square it leaves a ring 2 units wide on each side.
                moveTo(5.00006f, 2.0f)
                curveTo(3.3432f, 2.0f, 2.00006f, 3.34315f, 2.00006f, 5.0f)
                verticalLineTo(19.0f)
                curveTo(2.00006f, 20.6569f, 3.3432f, 22.0f, 5.00006f, 22.0f)
                horizontalLineTo(12.0001f)
                horizontalLineTo(19.0001f)
                curveTo(20.6569f, 22.0f, 22.0001f, 20.6569f, 22.0001f, 19.0f)
                verticalLineTo(12.0f)
                verticalLineTo(5.0f)
                curveTo(22.0001f, 3.34315f, 20.6569f, 2.0f, 19.0001f, 2.0f)
                horizontalLineTo(5.00006f)
                close()
                // The bars lie inside the hole, so a point in a bar is enclosed by three contours:
                // outer, inner and bar. Three is odd, so the bar is filled, while the gap around
                // it is enclosed by two and stays empty. This right bar spans x 15 to 19 and y 12
                // to 19, 7 units tall.
                moveTo(16.0f, 12.0f)
                curveTo(15.4477f, 12.0f, 15.0f, 12.4477f, 15.0f, 13.0f)
                verticalLineTo(18.0f)
                curveTo(15.0f, 18.5523f, 15.4477f, 19.0f, 16.0f, 19.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 19.0f, 19.0f, 18.5523f, 19.0f, 18.0f)
                verticalLineTo(13.0f)
                curveTo(19.0f, 12.4477f, 18.5523f, 12.0f, 18.0f, 12.0f)
                horizontalLineTo(16.0f)
                close()
                // Left bar spans x 5 to 9 and y 14 to 19, the shortest at 5 units.
                moveTo(5.0f, 15.0f)
                curveTo(5.0f, 14.4477f, 5.44772f, 14.0f, 6.0f, 14.0f)
                horizontalLineTo(8.0f)
                curveTo(8.55228f, 14.0f, 9.0f, 14.4477f, 9.0f, 15.0f)
                verticalLineTo(18.0f)
                curveTo(9.0f, 18.5523f, 8.55228f, 19.0f, 8.0f, 19.0f)
                horizontalLineTo(6.0f)
                curveTo(5.44772f, 19.0f, 5.0f, 18.5523f, 5.0f, 18.0f)
                verticalLineTo(15.0f)
                close()
                // Middle bar spans x 10 to 14 and y 7 to 19, the tallest at 12 units. All three
                // bars end at y=19, one unit above the inner edge at 20.
                moveTo(11.0f, 7.0f)
                curveTo(10.4477f, 7.0f, 10.0f, 7.44771f, 10.0f, 8.0f)
                verticalLineTo(18.0f)
                curveTo(10.0f, 18.5523f, 10.4477f, 19.0f, 11.0f, 19.0f)
                horizontalLineTo(13.0f)
                curveTo(13.5523f, 19.0f, 14.0f, 18.5523f, 14.0f, 18.0f)
                verticalLineTo(8.0f)
                curveTo(14.0f, 7.44772f, 13.5523f, 7.0f, 13.0f, 7.0f)
                horizontalLineTo(11.0f)
                close()
            }
        }
            .build()
        return _diagram2!!
    }
