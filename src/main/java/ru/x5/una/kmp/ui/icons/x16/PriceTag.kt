/*
 * Provides a 16 × 16 dp price tag icon as an ImageVector that is built on the first read and
 * cached in a private file-level variable. The single black path uses the even-odd rule across
 * three closed subpaths: an outer tag shape, an inner contour that hollows it into a band, and a
 * small circle that cuts a hole in the band's solid corner.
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
 * Ценник
 *
 * * Размер — 16 × 16 dp
 */
public val UnaIcons.x16.PriceTag: ImageVector
    get() {
        // On a cache hit the stored vector is returned; only this getter assigns _priceTag, so the
        // build runs at most once.
        if (_priceTag != null) {
            return _priceTag!!
        }
        _priceTag = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PriceTag",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Even-odd filling means each inner subpath removes area wherever it overlaps filled
            // area, independent of its drawing direction.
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
                // The outer tag edge, with rounded corners formed by short cubic segments, ends
                // back at its start point.
                moveTo(8.45585f, 1.25f)
                curveTo(7.99172f, 1.25f, 7.5466f, 1.43437f, 7.21841f, 1.76256f)
                lineTo(1.17675f, 7.80423f)
                curveTo(0.493329f, 8.48765f, 0.493332f, 9.59569f, 1.17675f, 10.2791f)
                lineTo(5.72087f, 14.8232f)
                curveTo(6.40429f, 15.5066f, 7.51232f, 15.5066f, 8.19574f, 14.8232f)
                lineTo(14.2374f, 8.78156f)
                curveTo(14.5656f, 8.45337f, 14.75f, 8.00825f, 14.75f, 7.54412f)
                verticalLineTo(3.5f)
                verticalLineTo(3f)
                curveTo(14.75f, 2.0335f, 13.9665f, 1.25f, 13f, 1.25f)
                horizontalLineTo(12.5f)
                horizontalLineTo(8.45585f)
                close()
                // The inner contour runs opposite to the outer one and curves around (12.5, 3.5)
                // with radius 2.25, so the band is 1.5 units wide except at the top-right corner.
                moveTo(10.378f, 2.75f)
                horizontalLineTo(8.45585f)
                curveTo(8.38955f, 2.75f, 8.32596f, 2.77634f, 8.27908f, 2.82322f)
                lineTo(2.23741f, 8.86489f)
                curveTo(2.13978f, 8.96252f, 2.13978f, 9.12081f, 2.23741f, 9.21844f)
                lineTo(6.78153f, 13.7626f)
                curveTo(6.87916f, 13.8602f, 7.03745f, 13.8602f, 7.13508f, 13.7626f)
                lineTo(13.1767f, 7.7209f)
                curveTo(13.2236f, 7.67401f, 13.25f, 7.61042f, 13.25f, 7.54412f)
                verticalLineTo(5.62197f)
                curveTo(13.0154f, 5.70488f, 12.7629f, 5.75f, 12.5f, 5.75f)
                curveTo(11.2573f, 5.75f, 10.25f, 4.74264f, 10.25f, 3.5f)
                curveTo(10.25f, 3.23702f, 10.2951f, 2.98458f, 10.378f, 2.75f)
                close()
                // A circle of radius 0.75 around (12.5, 3.5), built from four cubics with control
                // offset 0.4142 = 0.75 × 0.5523.
                moveTo(12.5f, 2.75f)
                curveTo(12.0858f, 2.75f, 11.75f, 3.08579f, 11.75f, 3.5f)
                curveTo(11.75f, 3.91421f, 12.0858f, 4.25f, 12.5f, 4.25f)
                curveTo(12.9142f, 4.25f, 13.25f, 3.91421f, 13.25f, 3.5f)
                curveTo(13.25f, 3.08579f, 12.9142f, 2.75f, 12.5f, 2.75f)
                close()
            }
        }.build()
        return _priceTag!!
    }

/**
 * Holds the built vector; null until PriceTag is first read.
 */
private var _priceTag: ImageVector? = null
