/*
 * Builds a 16dp shield icon with a cross-shaped hole, once, and caches it. The getter checks the
 * file-private cache first. On the first read it draws the icon with ImageVector.Builder, stores
 * it, and returns it. Both outlines are in one path, and the even-odd fill rule turns the inner
 * one into a cut-out.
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
 * On the first read the cache is null, so the vector is built and stored. Every later read returns
 * that same stored instance without rebuilding it.
 */
public val UnaIcons.x16.ShieldCrossFilled: ImageVector
    get() {
        if (_shieldCrossFilled != null) {
            return _shieldCrossFilled!!
        }
        // The viewport is 16 by 16 and the default size is 16dp, so one path unit equals one dp at
        // the default size.
        _shieldCrossFilled = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ShieldCrossFilled",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Stroke is null, so only the fill is drawn. With EvenOdd, an area enclosed by both
            // subpaths (inside the shield and also inside the cross) counts twice and stays
            // unfilled, which makes the cross a hole.
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer shield outline starts near the top centre at (8.44, 0.10). It curves
                // down the left side to the bottom point at (8, 16), comes back up the right side,
                // and close() joins it to the start.
                moveTo(8.43883f, 0.101474f)
                curveTo(8.1647f, -0.0324366f, 7.84443f, -0.0338794f, 7.5691f, 0.0975562f)
                curveTo(7.27827f, 0.236396f, 7.00274f, 0.370328f, 6.73926f, 0.498403f)
                curveTo(4.93856f, 1.37371f, 3.70069f, 1.97543f, 1.98552f, 2.00008f)
                curveTo(1.47387f, 2.00744f, 1.04242f, 2.41228f, 0.996094f, 2.92188f)
                curveTo(0.985687f, 3.08839f, 0.961566f, 3.58447f, 0.953401f, 3.87847f)
                curveTo(0.937102f, 4.46528f, 0.937034f, 5.28061f, 1.00244f, 6.19624f)
                curveTo(1.13014f, 7.98401f, 1.51746f, 10.3291f, 2.66786f, 12.0547f)
                curveTo(3.76369f, 13.6984f, 5.01006f, 14.6754f, 6.00376f, 15.2432f)
                curveTo(6.49903f, 15.5263f, 7.41406f, 16.0f, 8.0f, 16.0f)
                curveTo(8.58594f, 16.0f, 9.50078f, 15.5263f, 9.99604f, 15.2432f)
                curveTo(10.9898f, 14.6754f, 12.2361f, 13.6984f, 13.332f, 12.0547f)
                curveTo(14.4824f, 10.3291f, 14.8697f, 7.984f, 14.9974f, 6.19624f)
                curveTo(15.0628f, 5.28061f, 15.0627f, 4.46528f, 15.0464f, 3.87847f)
                curveTo(15.0384f, 3.58908f, 15.0074f, 3.09438f, 14.9965f, 2.92014f)
                // These very short lines link the curves so the outline stays one continuous loop.
                lineTo(14.996f, 2.91205f)
                lineTo(14.9958f, 2.90944f)
                curveTo(14.9507f, 2.41375f, 14.548f, 2.02666f, 14.0509f, 2.00128f)
                curveTo(12.003f, 1.89673f, 10.7284f, 1.25311f, 9.22475f, 0.493851f)
                lineTo(9.22474f, 0.493845f)
                curveTo(8.9709f, 0.365671f, 8.71054f, 0.234202f, 8.43883f, 0.101474f)
                close()

                // The second subpath is a diagonal cross with rounded arm ends, centred on (8, 8).
                // Its coordinates stay between about 5.2 and 10.8, so it lies fully inside the
                // shield and the even-odd rule leaves it transparent.
                moveTo(6.53031f, 5.46966f)
                curveTo(6.23741f, 5.17678f, 5.76254f, 5.17679f, 5.46965f, 5.4697f)
                curveTo(5.17677f, 5.7626f, 5.17678f, 6.23747f, 5.46969f, 6.53036f)
                lineTo(6.93944f, 8.00001f)
                lineTo(5.46969f, 9.46966f)
                curveTo(5.17679f, 9.76254f, 5.17677f, 10.2374f, 5.46965f, 10.5303f)
                curveTo(5.76253f, 10.8232f, 6.23741f, 10.8232f, 6.53031f, 10.5304f)
                lineTo(8.00013f, 9.06064f)
                lineTo(9.46968f, 10.5301f)
                curveTo(9.76258f, 10.823f, 10.2375f, 10.823f, 10.5303f, 10.5301f)
                curveTo(10.8232f, 10.2372f, 10.8232f, 9.76231f, 10.5303f, 9.46943f)
                lineTo(9.06083f, 8.00002f)
                lineTo(10.53f, 6.53088f)
                curveTo(10.8229f, 6.23799f, 10.823f, 5.76312f, 10.5301f, 5.47022f)
                curveTo(10.2372f, 5.17732f, 9.76231f, 5.1773f, 9.46941f, 5.47019f)
                lineTo(8.00014f, 6.93939f)
                lineTo(6.53031f, 5.46966f)
                close()
            }
        }.build()
        // The `!!` cannot fail here, because the cache was assigned just above.
        return _shieldCrossFilled!!
    }

/**
 * This cache is null until the first read of the getter. Only that getter assigns it.
 */
private var _shieldCrossFilled: ImageVector? = null
