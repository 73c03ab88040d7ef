/*
 * Provides a 16×16 dp icon of the same price tag with a cross. The tag outline is opened at its
 * lower-right edge, and a stroked X sits in that gap. It is built on first read with
 * ImageVector.Builder, kept in the private _priceX cache and returned from there afterwards. Two
 * paths draw in order, an even-odd filled outline and then the stroked cross, and a preview
 * composable renders the result inside UnaThemeV2.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.PathFillType.Companion.NonZero
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

public val UnaIcons.x16.PriceX: ImageVector
    get() {
        // Only the first read, while _priceX is null, runs the builder; later reads return the
        // stored vector.
        if (_priceX != null) {
            return _priceX!!
        }
        _priceX = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceX",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Stroke is null here, so only the fill draws, and even-odd makes the circle contour
            // below a hole.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = Butt,
                strokeLineJoin = Miter,
                strokeLineMiter = 4.0f,
                pathFillType = EvenOdd,
            ) {
                // A single closed contour traces the outer edge, turns inward, returns along the
                // inner edge and turns back out, so the painted band is a tag border broken at the
                // lower right.
                moveTo(7.21841f, 1.76256f)
                curveTo(7.5466f, 1.43437f, 7.99172f, 1.25f, 8.45585f, 1.25f)
                horizontalLineTo(12.5f)
                horizontalLineTo(13.0f)
                curveTo(13.9665f, 1.25f, 14.75f, 2.0335f, 14.75f, 3.0f)
                verticalLineTo(3.5f)
                verticalLineTo(7.54412f)
                // This curve and the next cross from the outer to the inner edge along a concave
                // arc about 4 units from the cross centre (11, 11); (14.2909, 8.72563) is 3.29
                // across and 2.27 up, about 4.0.
                curveTo(14.75f, 7.98239f, 14.5856f, 8.40371f, 14.2909f, 8.72563f)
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
                // The matching cut on the other side of the gap, where (7.67432, 13.2233) again
                // lies about 4.0 units from (11, 11), before the outline rejoins the outer edge.
                lineTo(7.67432f, 13.2233f)
                curveTo(7.95494f, 13.6422f, 8.31262f, 14.0052f, 8.72707f, 14.2919f)
                lineTo(8.19574f, 14.8232f)
                curveTo(7.51232f, 15.5066f, 6.40429f, 15.5066f, 5.72087f, 14.8232f)
                lineTo(1.17675f, 10.2791f)
                curveTo(0.493332f, 9.59569f, 0.493329f, 8.48765f, 1.17675f, 7.80423f)
                lineTo(7.21841f, 1.76256f)
                close()
                // Hole of radius 0.75 at (12.5, 3.5), placed inside the solid corner that the
                // inner edge leaves with its arc of radius 2.25 around the same point.
                moveTo(11.75f, 3.5f)
                curveTo(11.75f, 3.08579f, 12.0858f, 2.75f, 12.5f, 2.75f)
                curveTo(12.9142f, 2.75f, 13.25f, 3.08579f, 13.25f, 3.5f)
                curveTo(13.25f, 3.91421f, 12.9142f, 4.25f, 12.5f, 4.25f)
                curveTo(12.0858f, 4.25f, 11.75f, 3.91421f, 11.75f, 3.5f)
                close()
            }
            // Stroke-only path: fill is null, so the NonZero fill type has no visible effect;
            // width 1.5 with round caps and joins.
            path(
                fill = null,
                fillAlpha = 1.0f,
                stroke = SolidColor(Color(0xFF000000)),
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.5f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = NonZero,
            ) {
                // Two diagonals crossing at (11, 11), each with ends 2.12 units from the centre;
                // with round caps adding 0.75, the stroke reaches about 2.9 units out, inside the
                // roughly 4-unit clearance cut into the outline.
                moveTo(12.5f, 9.49999f)
                lineTo(9.5f, 12.5f)
                moveTo(9.5f, 9.49999f)
                lineTo(12.5f, 12.5f)
            }
        }.build()

        return _priceX!!
    }

// Built on first access, then reused.
private var _priceX: ImageVector? = null

@Composable
@Preview
private fun IconPreview() {
    UnaThemeV2 {
        Image(
            imageVector = UnaIcons.x16.PriceX,
            contentDescription = null,
        )
    }
}
