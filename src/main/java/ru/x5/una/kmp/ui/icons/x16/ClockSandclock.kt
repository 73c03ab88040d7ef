/*
 * Defines a 16 dp black hourglass icon, built on the first read of the extension property and kept
 * in a private variable for every later read. One even-odd path holds the outer frame and two
 * inner chambers. The chambers lie inside the frame, so they are cut out as holes, leaving only
 * the frame and the sand shapes filled.
 */
package ru.x5.una.kmp.ui.icons.x16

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
 * Null until ClockSandclock is first read; then holds the vector the getter returns.
 */
private var _clockSandclock: ImageVector? = null

val UnaIcons.x16.ClockSandclock: ImageVector
    get() = _clockSandclock ?: ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ClockSandclock",
        defaultWidth = 16.dp,
        defaultHeight = 16.dp,
        viewportWidth = 16f,
        viewportHeight = 16f
    ).apply {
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
            // The frame spans x 3.25 to 12.75 and y 0.25 to 15.75, with rounded corners, and
            // narrows to a neck between (6.90981,8) and (9.09019,8). The chamber outlines sit 1.5
            // inside it, at x 4.75 to 11.25 and y 1.75 to 14.25.
            moveTo(12f, 0.25f)
            curveTo(12.4142f, 0.25f, 12.75f, 0.585786f, 12.75f, 1f)
            verticalLineTo(2.75f)
            curveTo(12.75f, 3.39872f, 12.448f, 4.81712f, 11.2852f, 5.91932f)
            lineTo(9.09019f, 8f)
            lineTo(11.2852f, 10.0807f)
            curveTo(12.448f, 11.1829f, 12.75f, 12.6013f, 12.75f, 13.25f)
            verticalLineTo(15f)
            curveTo(12.75f, 15.4142f, 12.4142f, 15.75f, 12f, 15.75f)
            horizontalLineTo(4f)
            curveTo(3.58579f, 15.75f, 3.25f, 15.4142f, 3.25f, 15f)
            verticalLineTo(13.25f)
            curveTo(3.25f, 12.6013f, 3.55204f, 11.1829f, 4.7148f, 10.0807f)
            lineTo(6.90981f, 8f)
            lineTo(4.7148f, 5.91932f)
            curveTo(3.55204f, 4.81712f, 3.25f, 3.39872f, 3.25f, 2.75f)
            verticalLineTo(1f)
            curveTo(3.25f, 0.585786f, 3.58579f, 0.25f, 4f, 0.25f)
            horizontalLineTo(12f)
            close()
            // Lower chamber hole: it follows the inner walls down to the bottom at 14.25 but
            // returns along a curve through (8.57143,12.1523). The mound under that curve stays
            // solid as the lower sand.
            moveTo(5.74673f, 11.1693f)
            lineTo(8f, 9.03341f)
            lineTo(10.2533f, 11.1693f)
            curveTo(11.0597f, 11.9338f, 11.25f, 12.9265f, 11.25f, 13.25f)
            verticalLineTo(14.25f)
            horizontalLineTo(11.097f)
            lineTo(8.57143f, 12.1523f)
            curveTo(7.76611f, 11.4835f, 5.82585f, 13.1712f, 4.75f, 14.2265f)
            verticalLineTo(13.25f)
            curveTo(4.75f, 12.9265f, 4.94026f, 11.9338f, 5.74673f, 11.1693f)
            close()
            // Upper chamber hole: it covers the space from the inner top edge at 1.75 down to the
            // sand line curving through (7.5,5). The region between that line and the neck stays
            // filled as the upper sand.
            moveTo(7.5f, 5f)
            curveTo(6.72044f, 4.74015f, 5.65006f, 4.16198f, 5.02103f, 3.80415f)
            curveTo(4.81318f, 3.34504f, 4.75f, 2.93641f, 4.75f, 2.75f)
            verticalLineTo(1.75f)
            horizontalLineTo(11.25f)
            verticalLineTo(2.75f)
            curveTo(11.25f, 3.0735f, 11.0597f, 4.06622f, 10.2533f, 4.83068f)
            lineTo(9.63185f, 5.41974f)
            curveTo(9.00193f, 5.34678f, 8.1499f, 5.21663f, 7.5f, 5f)
            close()
        }
    }.build().also { _clockSandclock = it }
