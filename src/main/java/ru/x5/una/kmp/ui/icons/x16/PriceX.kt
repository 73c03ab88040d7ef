/*
 * Supplies a 16 by 16 dp vector icon as an extension property on UnaIcons.x16. It is built on the
 * first read and stored in the file-private _priceX, so every later read returns that same
 * ImageVector. The getter checks the cache first. Otherwise it runs Builder with two paths and
 * stores the result before returning it. The first path is a filled outline with a round hole, and
 * the second is a stroked cross drawn in the lower right area that the outline curves away from.
 */
package ru.x5.una.kmp.ui.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

public val UnaIcons.x16.PriceX: ImageVector
    get() {
        // Once the vector exists it is returned at once, so the paths are only built when the
        // cache is still null.
        if (_priceX != null) {
            return _priceX!!
        }
        // The 16 unit viewport matches the 16 dp default size, so one path unit draws as one dp.
        _priceX = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceX",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // EvenOdd fill is what turns the second closed subpath, the small circle, into a hole
            // instead of a filled dot.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                moveTo(7.21841f, 1.76256f)
                curveTo(7.5466f, 1.43437f, 7.99172f, 1.25f, 8.45585f, 1.25f)
                horizontalLineTo(12.5f)
                horizontalLineTo(13.0f)
                curveTo(13.9665f, 1.25f, 14.75f, 2.0335f, 14.75f, 3.0f)
                verticalLineTo(3.5f)
                verticalLineTo(7.54412f)
                curveTo(14.75f, 7.98239f, 14.5856f, 8.40371f, 14.2909f, 8.72563f)
                // From here the outline bends inward around the lower right corner, between about
                // (14.3, 8.7) and (8.7, 14.3). This leaves room for the cross drawn by the second
                // path.
                curveTo(14.0028f, 8.30944f, 13.6377f, 7.95057f, 13.2162f, 7.66956f)
                curveTo(13.2381f, 7.63177f, 13.25f, 7.58856f, 13.25f, 7.54412f)
                verticalLineTo(5.62197f)
                curveTo(13.0154f, 5.70488f, 12.7629f, 5.75f, 12.5f, 5.75f)
                curveTo(11.2573f, 5.75f, 10.25f, 4.74264f, 10.25f, 3.5f)
                curveTo(10.25f, 3.23702f, 10.2951f, 2.98458f, 10.378f, 2.75f)
                horizontalLineTo(8.45585f)
                curveTo(8.38955f, 2.75f, 8.32596f, 2.77634f, 8.27908f, 2.82322f)
                lineTo(2.23741f, 8.86489f)
                curveTo(2.13978f, 8.96252f, 2.13978f, 9.12081f, 2.23741f, 9.21844f)
                lineTo(6.78153f, 13.7626f)
                curveTo(6.87916f, 13.8602f, 7.03745f, 13.8602f, 7.13508f, 13.7626f)
                lineTo(7.67432f, 13.2233f)
                curveTo(7.95494f, 13.6422f, 8.31262f, 14.0052f, 8.72707f, 14.2919f)
                lineTo(8.19574f, 14.8232f)
                curveTo(7.51232f, 15.5066f, 6.40429f, 15.5066f, 5.72087f, 14.8232f)
                lineTo(1.17675f, 10.2791f)
                curveTo(0.493332f, 9.59569f, 0.493329f, 8.48765f, 1.17675f, 7.80423f)
                lineTo(7.21841f, 1.76256f)
                close()
                // A circle of radius 0.75 centred at (12.5, 3.5), built from four curves. Under
                // EvenOdd it is cut out of the filled shape.
                moveTo(11.75f, 3.5f)
                curveTo(11.75f, 3.08579f, 12.0858f, 2.75f, 12.5f, 2.75f)
                curveTo(12.9142f, 2.75f, 13.25f, 3.08579f, 13.25f, 3.5f)
                curveTo(13.25f, 3.91421f, 12.9142f, 4.25f, 12.5f, 4.25f)
                curveTo(12.0858f, 4.25f, 11.75f, 3.91421f, 11.75f, 3.5f)
                close()
            }
            // A stroke-only path with width 1.5 and round caps, so each line end reaches 0.75
            // units past its endpoint. For example, the cross's ink spans about 8.75 to 13.25.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Two diagonals between (9.5, 9.5) and (12.5, 12.5) form an X. The moveTo between
                // them keeps them as separate segments.
                moveTo(12.5f, 9.49999f)
                lineTo(9.5f, 12.5f)
                moveTo(9.5f, 9.49999f)
                lineTo(12.5f, 12.5f)
            }
        }.build()

        // This is non-null here because the assignment above has just stored the built vector.
        return _priceX!!
    }

/**
 * Holds the built icon and stays null until the first read of PriceX.
 */
private var _priceX: ImageVector? = null
