/*
 * Defines a 24-by-24 dp vector icon as an extension property on UnaIcons.x24 and caches it in a
 * private top-level variable. The first read builds the ImageVector from a single black, even-odd
 * path made of four closed subpaths and stores it. Every later read returns that stored instance
 * without rebuilding it.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * The getter checks the cache, builds and stores the vector if the cache is empty, then returns
 * the cached value, so callers never see null.
 */
public val UnaIcons.x24.Box2: ImageVector
    get() {
        // The non-null assertion is needed because _box2 is a mutable top-level var, so Kotlin
        // cannot smart-cast it after the null check.
        if (_box2 != null) {
            return _box2!!
        }
        // The viewport equals the default size, so one path unit is one dp at 24 dp; drawing at 48
        // dp scales every coordinate by 2.
        _box2 = Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.Box2", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // The stroke is null, so the stroke width, cap, join and miter values have no visible
            // effect. EvenOdd makes any subpath lying inside another one render as a hole.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f,
                    pathFillType = PathFillType.EvenOdd) {
                // The first subpath is the filled outer outline. It starts near the top point and
                // runs clockwise around the shape, ending back at this point before close().
                moveTo(10.5021f, 1.40289f)
                curveTo(10.9577f, 1.14038f, 11.4742f, 1.0022f, 12.0f, 1.0022f)
                curveTo(12.5258f, 1.0022f, 13.0424f, 1.14039f, 13.4979f, 1.40292f)
                lineTo(13.5f, 1.40412f)
                lineTo(20.4961f, 5.4019f)
                lineTo(20.5f, 5.40411f)
                curveTo(20.9556f, 5.66716f, 21.334f, 6.04539f, 21.5973f, 6.50086f)
                curveTo(21.8606f, 6.95634f, 21.9995f, 7.47303f, 22.0f, 7.99912f)
                verticalLineTo(8.00015f)
                // The right edge stops at y=11 and ends in a round cap of radius 1, using control
                // offset 0.5523 for a circular quarter arc. It then climbs back to y=8.6995 and
                // turns inward to the inner edge at x=13.
                verticalLineTo(11.0f)
                curveTo(22.0f, 11.5523f, 21.5523f, 12.0f, 21.0f, 12.0f)
                curveTo(20.4477f, 12.0f, 20.0f, 11.5523f, 20.0f, 11.0f)
                verticalLineTo(8.6995f)
                lineTo(13.0f, 12.5884f)
                // The inner edge runs down x=13 to y=20.5784, then rounds out to about x=15.9
                // before meeting the bottom point. This cut-back leaves room for the fourth
                // subpath.
                verticalLineTo(20.5784f)
                lineTo(14.2539f, 19.8619f)
                curveTo(14.7334f, 19.5879f, 15.3442f, 19.7545f, 15.6182f, 20.234f)
                curveTo(15.8923f, 20.7135f, 15.7257f, 21.3244f, 15.2461f, 21.5984f)
                lineTo(13.5f, 22.5962f)
                lineTo(13.4978f, 22.5974f)
                curveTo(13.0423f, 22.8599f, 12.5258f, 22.9981f, 12.0f, 22.9981f)
                curveTo(11.4743f, 22.9981f, 10.9578f, 22.8599f, 10.5022f, 22.5975f)
                lineTo(10.5f, 22.5962f)
                lineTo(3.50386f, 18.5984f)
                lineTo(3.5f, 18.5962f)
                curveTo(3.04439f, 18.3331f, 2.66597f, 17.9549f, 2.40269f, 17.4994f)
                curveTo(2.13941f, 17.044f, 2.00054f, 16.5273f, 2.0f, 16.0012f)
                verticalLineTo(16.0001f)
                verticalLineTo(8.00015f)
                verticalLineTo(7.99912f)
                curveTo(2.00054f, 7.47303f, 2.13941f, 6.95634f, 2.40269f, 6.50086f)
                curveTo(2.66597f, 6.04539f, 3.04439f, 5.66716f, 3.5f, 5.40412f)
                lineTo(3.50386f, 5.4019f)
                lineTo(3.50386f, 5.4019f)
                lineTo(10.5021f, 1.40289f)
                close()
                // The second subpath lies entirely inside the outer outline. Under even-odd it is
                // left unfilled and forms the upper hollow area.
                moveTo(12.5039f, 3.13839f)
                lineTo(19.1035f, 6.90962f)
                lineTo(12.0f, 10.856f)
                lineTo(4.89647f, 6.90962f)
                lineTo(11.4961f, 3.13839f)
                lineTo(11.4961f, 3.1384f)
                lineTo(11.5f, 3.13617f)
                curveTo(11.652f, 3.0484f, 11.8245f, 3.0022f, 12.0f, 3.0022f)
                curveTo(12.1755f, 3.0022f, 12.348f, 3.0484f, 12.5f, 3.13617f)
                lineTo(12.5f, 3.13618f)
                lineTo(12.5039f, 3.13839f)
                close()
                // The third subpath, spanning x 4 to 11 and y 8.7 to 20.6, also sits inside the
                // outer outline. It becomes the left hollow area.
                moveTo(4.0f, 15.9996f)
                verticalLineTo(8.6995f)
                lineTo(11.0f, 12.5884f)
                verticalLineTo(20.5784f)
                lineTo(4.5f, 16.8641f)
                lineTo(4.49842f, 16.8632f)
                curveTo(4.34726f, 16.7756f, 4.22169f, 16.6498f, 4.13423f, 16.4985f)
                curveTo(4.04654f, 16.3468f, 4.00026f, 16.1748f, 4.0f, 15.9996f)
                close()
                // The fourth subpath spans x 17 to 23 and y 13 to 22. That region lies outside the
                // outer outline, where the right edge was cut back at x=13, so even-odd fills it
                // rather than cutting it out.
                moveTo(20.0f, 13.0f)
                curveTo(19.4734f, 13.0f, 18.9561f, 13.1386f, 18.5f, 13.4019f)
                curveTo(18.0439f, 13.6652f, 17.6652f, 14.0439f, 17.4019f, 14.5f)
                curveTo(17.1258f, 14.9783f, 17.2897f, 15.5899f, 17.7679f, 15.866f)
                curveTo(18.2462f, 16.1422f, 18.8578f, 15.9783f, 19.134f, 15.5f)
                curveTo(19.2217f, 15.348f, 19.348f, 15.2217f, 19.5f, 15.134f)
                curveTo(19.652f, 15.0462f, 19.8245f, 15.0f, 20.0f, 15.0f)
                curveTo(20.1755f, 15.0f, 20.348f, 15.0462f, 20.5f, 15.134f)
                curveTo(20.652f, 15.2217f, 20.7783f, 15.348f, 20.866f, 15.5f)
                curveTo(20.9538f, 15.652f, 21.0f, 15.8245f, 21.0f, 16.0f)
                curveTo(21.0f, 16.1755f, 20.9538f, 16.348f, 20.866f, 16.5f)
                curveTo(20.7783f, 16.652f, 20.652f, 16.7783f, 20.5f, 16.866f)
                curveTo(20.348f, 16.9538f, 20.1755f, 17.0f, 20.0f, 17.0f)
                curveTo(19.606f, 17.0f, 19.2159f, 17.0776f, 18.8519f, 17.2284f)
                curveTo(18.488f, 17.3791f, 18.1573f, 17.6001f, 17.8787f, 17.8787f)
                curveTo(17.6001f, 18.1573f, 17.3791f, 18.488f, 17.2284f, 18.8519f)
                curveTo(17.0776f, 19.2159f, 17.0f, 19.606f, 17.0f, 20.0f)
                // The bottom bar runs from x 17 to 23 between y 20 and 22, with rounded corners of
                // radius 1 on both ends.
                verticalLineTo(21.0f)
                curveTo(17.0f, 21.5523f, 17.4477f, 22.0f, 18.0f, 22.0f)
                horizontalLineTo(22.0f)
                curveTo(22.5523f, 22.0f, 23.0f, 21.5523f, 23.0f, 21.0f)
                curveTo(23.0f, 20.4477f, 22.552f, 20.0f, 21.9998f, 20.0f)
                horizontalLineTo(19.0f)
                curveTo(19.0f, 19.8687f, 19.0259f, 19.7386f, 19.0761f, 19.6173f)
                curveTo(19.1264f, 19.496f, 19.2f, 19.3858f, 19.2929f, 19.2929f)
                curveTo(19.3858f, 19.2f, 19.496f, 19.1264f, 19.6173f, 19.0761f)
                curveTo(19.7386f, 19.0259f, 19.8687f, 19.0f, 20.0f, 19.0f)
                curveTo(20.5266f, 19.0f, 21.0439f, 18.8614f, 21.5f, 18.5981f)
                curveTo(21.9561f, 18.3348f, 22.3348f, 17.9561f, 22.5981f, 17.5f)
                curveTo(22.8614f, 17.0439f, 23.0f, 16.5266f, 23.0f, 16.0f)
                curveTo(23.0f, 15.4734f, 22.8614f, 14.9561f, 22.5981f, 14.5f)
                curveTo(22.3348f, 14.0439f, 21.9561f, 13.6652f, 21.5f, 13.4019f)
                curveTo(21.0439f, 13.1386f, 20.5266f, 13.0f, 20.0f, 13.0f)
                close()
            }
        }
        .build()
        // This returns the stored instance, so repeated reads yield the same ImageVector object.
        return _box2!!
    }

/**
 * The backing cache is null until the first read of Box2. None of the shown code resets it
 * afterwards.
 */
private var _box2: ImageVector? = null
