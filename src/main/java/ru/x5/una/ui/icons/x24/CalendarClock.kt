/*
 * Defines a 24 by 24 glyph of a calendar with a clock as an extension property on UnaIcons.x24.
 * The glyph is built once from vector path commands and cached in a private file-level variable.
 * Every read goes through the getter, which fills the cache on first use, so the drawing commands
 * run once per process. A preview composable renders the icon inside the theme for design-time
 * checks.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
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

/**
 * Callers read this like a constant. After the first build the getter returns the same ImageVector
 * instance, so nothing is rebuilt on later reads.
 */
public val UnaIcons.x24.CalendarClock: ImageVector
    get() {
        if (_calendarClock != null) {
            // The double bang is needed because Kotlin does not smart-cast a mutable top-level var
            // after a null check.
            return _calendarClock!!
        }
        // The viewport matches the default size, so one path unit equals one dp. At 48 dp every
        // coordinate is scaled by two.
        _calendarClock = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.CalendarClock", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The black fill is only a base colour, because Icon replaces it with its tint.
            // Even-odd filling turns any subpath lying inside another into a hole, and the header
            // window and clock hands below rely on that.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null, strokeAlpha =
                    1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                // This is the outer calendar frame, with binding tabs at x 8 and 16. Its bottom
                // edge stops at x 10 and its right edge stops at y 10, which leaves the
                // lower-right corner open for the clock.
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
                // This subpath lies inside the frame's top band, so even-odd cuts it out and
                // leaves only the header outline and the tab stubs solid.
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
                // Three dots of radius 1 centred at (7,12), (7,16) and (11,12) mark days.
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
                // A clock disc of radius 6 centred at (18,18) fills the corner the frame leaves
                // open.
                moveTo(24.0f, 18.0f)
                curveTo(24.0f, 21.3137f, 21.3137f, 24.0f, 18.0f, 24.0f)
                curveTo(14.6863f, 24.0f, 12.0f, 21.3137f, 12.0f, 18.0f)
                curveTo(12.0f, 14.6863f, 14.6863f, 12.0f, 18.0f, 12.0f)
                curveTo(21.3137f, 12.0f, 24.0f, 14.6863f, 24.0f, 18.0f)
                close()
                // The hands lie inside the disc, so even-odd renders them as a cut-out. The shape
                // runs down from y 14 to about 19, then diagonally down-left to near (16,20).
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
        }.build()
        return _calendarClock!!
    }

/**
 * This stays null until the first read of CalendarClock, and that getter is its only writer.
 */
private var _calendarClock: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // A null content description marks the icon as decorative for accessibility services.
        Icon(imageVector = UnaIcons.x24.CalendarClock, contentDescription = null)
    }
}
