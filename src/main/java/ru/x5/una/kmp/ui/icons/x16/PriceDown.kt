/*
 * Provides a 16 × 16 dp discount icon as an ImageVector that is built on the first read and then
 * returned from a private file-level cache. The getter checks _priceDown and runs
 * ImageVector.Builder only while it is null. The single black path, filled with the even-odd rule,
 * has three subpaths: a tag band with two breaks, a round hole near its top-right corner, and a
 * diagonal arrow that passes through the breaks toward the bottom-right.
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
 * Скидка
 *
 * * Размер — 16 × 16 dp
 */
public val UnaIcons.x16.PriceDown: ImageVector
    get() {
        // On a cache hit the stored vector is returned, so the path data below runs at most once,
        // since only this getter assigns _priceDown.
        if (_priceDown != null) {
            return _priceDown!!
        }
        // The viewport equals the 16 dp default size, so one path unit is one dp.
        _priceDown = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceDown",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Even-odd filling turns the small circle into a hole, because it lies inside the
            // solid corner of the band and is covered twice.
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
                // The band is one contour: it follows the outer edge, cuts inward at the lower
                // break (9.595, 13.424 to 8.535, 12.363), then runs back along the inner edge.
                moveTo(8.45585f, 1.25f)
                curveTo(7.99172f, 1.25f, 7.5466f, 1.43437f, 7.21841f, 1.76256f)
                lineTo(1.17675f, 7.80423f)
                curveTo(0.493329f, 8.48765f, 0.493332f, 9.59569f, 1.17675f, 10.2791f)
                lineTo(5.72087f, 14.8232f)
                curveTo(6.40429f, 15.5066f, 7.51232f, 15.5066f, 8.19574f, 14.8232f)
                lineTo(9.59527f, 13.4237f)
                lineTo(8.53461f, 12.363f)
                lineTo(7.13508f, 13.7626f)
                curveTo(7.03745f, 13.8602f, 6.87916f, 13.8602f, 6.78153f, 13.7626f)
                lineTo(2.23741f, 9.21844f)
                curveTo(2.13978f, 9.12081f, 2.13978f, 8.96252f, 2.23741f, 8.86489f)
                lineTo(8.27908f, 2.82322f)
                curveTo(8.32596f, 2.77634f, 8.38955f, 2.75f, 8.45585f, 2.75f)
                // The inner edge bends around (12.5, 3.5) with radius 2.25, leaving a solid corner
                // where the hole is cut.
                horizontalLineTo(10.378f)
                curveTo(10.2951f, 2.98458f, 10.25f, 3.23702f, 10.25f, 3.5f)
                curveTo(10.25f, 4.74264f, 11.2573f, 5.75f, 12.5f, 5.75f)
                curveTo(12.7629f, 5.75f, 13.0154f, 5.70488f, 13.25f, 5.62197f)
                verticalLineTo(7.54412f)
                curveTo(13.25f, 7.61042f, 13.2236f, 7.67401f, 13.1767f, 7.7209f)
                lineTo(11.363f, 9.53461f)
                lineTo(12.4237f, 10.5953f)
                lineTo(14.2374f, 8.78156f)
                curveTo(14.5656f, 8.45337f, 14.75f, 8.00825f, 14.75f, 7.54412f)
                verticalLineTo(3.5f)
                verticalLineTo(3f)
                curveTo(14.75f, 2.0335f, 13.9665f, 1.25f, 13f, 1.25f)
                horizontalLineTo(12.5f)
                horizontalLineTo(8.45585f)
                close()
                // Four cubics approximate a circle of radius 0.75 around (12.5, 3.5); each control
                // offset 0.4142 is 0.75 × 0.5523, the usual quarter-circle factor.
                moveTo(12.5f, 2.75f)
                curveTo(12.0858f, 2.75f, 11.75f, 3.08579f, 11.75f, 3.5f)
                curveTo(11.75f, 3.91421f, 12.0858f, 4.25f, 12.5f, 4.25f)
                curveTo(12.9142f, 4.25f, 13.25f, 3.91421f, 13.25f, 3.5f)
                curveTo(13.25f, 3.08579f, 12.9142f, 2.75f, 12.5f, 2.75f)
                close()
                // The arrow is 1.5 units wide with round ends: its tail caps around (8, 9) and its
                // head corner sits at (14, 15), inside the gap left in the band.
                moveTo(8.53033f, 8.46967f)
                curveTo(8.23744f, 8.17678f, 7.76256f, 8.17678f, 7.46967f, 8.46967f)
                curveTo(7.17678f, 8.76256f, 7.17678f, 9.23744f, 7.46967f, 9.53033f)
                lineTo(12.1893f, 14.25f)
                horizontalLineTo(10f)
                curveTo(9.58579f, 14.25f, 9.25f, 14.5858f, 9.25f, 15f)
                curveTo(9.25f, 15.4142f, 9.58579f, 15.75f, 10f, 15.75f)
                horizontalLineTo(14f)
                curveTo(14.4142f, 15.75f, 14.75f, 15.4142f, 14.75f, 15f)
                verticalLineTo(11f)
                curveTo(14.75f, 10.5858f, 14.4142f, 10.25f, 14f, 10.25f)
                curveTo(13.5858f, 10.25f, 13.25f, 10.5858f, 13.25f, 11f)
                verticalLineTo(13.1893f)
                lineTo(8.53033f, 8.46967f)
                close()
            }
        }.build()
        return _priceDown!!
    }

/**
 * Holds the built vector; null until PriceDown is first read.
 */
private var _priceDown: ImageVector? = null
