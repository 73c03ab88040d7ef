/*
 * Builds a 25×25 dp vector icon on first read of the `UnaIcons.x24.Settings3WDot` extension
 * property and caches it in a private top-level variable, so later reads return the same
 * `ImageVector` without rebuilding. The getter checks the cache, otherwise runs the builder with
 * two paths (black slider bars drawn with the even-odd rule, then a filled circle in a second
 * color in the top-right corner), stores the result and returns it. A private preview draws the
 * icon inside `UnaThemeV2`.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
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

public val UnaIcons.x24.Settings3WDot: ImageVector
    get() {
        // A non-null cache means the image was already built, so the builder below runs only while
        // the cache is still null.
        if (_settings3WDot != null) {
            return _settings3WDot!!
        }
        // The viewport equals the default size, so one path unit maps to one dp.
        _settings3WDot = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Settings3WDot", defaultWidth =
                25.0.dp, defaultHeight = 25.0.dp, viewportWidth = 25.0f, viewportHeight =
                25.0f).apply {
            // Even-odd filling turns each inner circle drawn after a bar's end circle into a hole.
            // For example, the ring at (5,7) has an outer radius of 3 and an inner radius of 1,
            // leaving a 2-unit band.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin
                    = Miter, strokeLineMiter = 4.0f, pathFillType = EvenOdd) {
                moveTo(15.3414f, 6.0f)
                horizontalLineTo(7.82929f)
                curveTo(7.41746f, 4.83481f, 6.30622f, 4.0f, 5.0f, 4.0f)
                curveTo(3.34315f, 4.0f, 2.0f, 5.34315f, 2.0f, 7.0f)
                curveTo(2.0f, 8.65685f, 3.34315f, 10.0f, 5.0f, 10.0f)
                curveTo(6.30622f, 10.0f, 7.41746f, 9.16519f, 7.82929f, 8.0f)
                // The bar's right end is not square. Both (16.5278, 8) and (15.3414, 6) lie 6
                // units from the coloured circle's centre (21, 4), so the closing curve keeps a
                // 2-unit gap around that circle of radius 4.
                horizontalLineTo(16.5278f)
                curveTo(16.0113f, 7.4229f, 15.6048f, 6.74524f, 15.3414f, 6.0f)
                close()
                moveTo(5.0f, 6.0f)
                curveTo(5.55228f, 6.0f, 6.0f, 6.44772f, 6.0f, 7.0f)
                curveTo(6.0f, 7.55228f, 5.55228f, 8.0f, 5.0f, 8.0f)
                curveTo(4.44772f, 8.0f, 4.0f, 7.55228f, 4.0f, 7.0f)
                curveTo(4.0f, 6.44772f, 4.44772f, 6.0f, 5.0f, 6.0f)
                close()
                // The second bar runs from x=3 to the knob at (19,13), whose outer radius is 3 and
                // hole radius is 1.
                moveTo(4.0f, 12.0f)
                curveTo(3.44772f, 12.0f, 3.0f, 12.4477f, 3.0f, 13.0f)
                curveTo(3.0f, 13.5523f, 3.44772f, 14.0f, 4.0f, 14.0f)
                horizontalLineTo(16.1707f)
                curveTo(16.5825f, 15.1652f, 17.6938f, 16.0f, 19.0f, 16.0f)
                curveTo(20.6569f, 16.0f, 22.0f, 14.6569f, 22.0f, 13.0f)
                curveTo(22.0f, 11.3431f, 20.6569f, 10.0f, 19.0f, 10.0f)
                curveTo(17.6938f, 10.0f, 16.5825f, 10.8348f, 16.1707f, 12.0f)
                horizontalLineTo(4.0f)
                close()
                moveTo(19.0f, 14.0f)
                curveTo(18.4477f, 14.0f, 18.0f, 13.5523f, 18.0f, 13.0f)
                curveTo(18.0f, 12.4477f, 18.4477f, 12.0f, 19.0f, 12.0f)
                curveTo(19.5523f, 12.0f, 20.0f, 12.4477f, 20.0f, 13.0f)
                curveTo(20.0f, 13.5523f, 19.5523f, 14.0f, 19.0f, 14.0f)
                close()
                // The bottom bar passes through a knob centred at (10,19). The part right of the
                // knob starts at x=13 and joins the knob's outline with short curves near x=12.83.
                moveTo(3.0f, 19.0f)
                curveTo(3.0f, 18.4477f, 3.44772f, 18.0f, 4.0f, 18.0f)
                horizontalLineTo(7.17071f)
                curveTo(7.58254f, 16.8348f, 8.69378f, 16.0f, 10.0f, 16.0f)
                curveTo(11.3113f, 16.0f, 12.4262f, 16.8414f, 12.8341f, 18.0137f)
                curveTo(12.8881f, 18.0047f, 12.9435f, 18.0f, 13.0f, 18.0f)
                horizontalLineTo(20.0f)
                curveTo(20.5523f, 18.0f, 21.0f, 18.4477f, 21.0f, 19.0f)
                curveTo(21.0f, 19.5523f, 20.5523f, 20.0f, 20.0f, 20.0f)
                horizontalLineTo(13.0f)
                curveTo(12.9435f, 20.0f, 12.8881f, 19.9953f, 12.8341f, 19.9863f)
                curveTo(12.4262f, 21.1586f, 11.3113f, 22.0f, 10.0f, 22.0f)
                curveTo(8.69378f, 22.0f, 7.58254f, 21.1652f, 7.17071f, 20.0f)
                horizontalLineTo(4.0f)
                curveTo(3.44772f, 20.0f, 3.0f, 19.5523f, 3.0f, 19.0f)
                close()
                moveTo(9.0f, 19.0f)
                curveTo(9.0f, 19.5523f, 9.44772f, 20.0f, 10.0f, 20.0f)
                curveTo(10.5523f, 20.0f, 11.0f, 19.5523f, 11.0f, 19.0f)
                curveTo(11.0f, 18.4477f, 10.5523f, 18.0f, 10.0f, 18.0f)
                curveTo(9.44772f, 18.0f, 9.0f, 18.4477f, 9.0f, 19.0f)
                close()
            }
            // The circle is centred at (21,4) with radius 4. The path moves to (17,4), then draws
            // two large-arc halves to (25,4) and back.
            path(fill = SolidColor(Color(0xFFE6341C)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = Butt, strokeLineJoin
                    = Miter, strokeLineMiter = 4.0f, pathFillType = NonZero) {
                moveTo(21.0f, 4.0f)
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
                close()
            }
        }
        .build()
        // The cache was assigned just above, so this returns the freshly built image.
        return _settings3WDot!!
    }

/**
 * Backing cache for the getter, null until the first read.
 */
private var _settings3WDot: ImageVector? = null

/**
 * Preview only for the IDE; the null content description suits a decorative image.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Image(imageVector = UnaIcons.x24.Settings3WDot, contentDescription = null)
    }
}
