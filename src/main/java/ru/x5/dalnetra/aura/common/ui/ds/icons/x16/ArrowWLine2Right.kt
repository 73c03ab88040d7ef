/*
 * Builds a 16×16 dp vector icon once, on first access, and returns the same ImageVector on every
 * later access by caching it in the private variable at the bottom. The shape is one black filled
 * path made of two closed subpaths in a 16×16 viewport: a rounded vertical bar near the right edge
 * and a right-pointing arrow that ends just before it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/** Arrow pointing right towards a vertical line. */
public val HaloIcons.X16.ArrowWLine2Right: ImageVector
    get() {
        // If an earlier access already built the vector, return it and skip the builder work.
        if (_ArrowWLine2Right != null) return _ArrowWLine2Right!!
        _ArrowWLine2Right = ImageVector.Builder(
            name = "Small.ArrowWLine2Right",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Only the fill is drawn, because stroke is null, so the stroke width, cap, join and
            // miter values have no visible effect. NonZero filling keeps the separate bar and
            // arrow subpaths solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // Vertical line on the right
                moveTo(13.19f, 3f)
                // This curve rounds the bar's top end with a radius of about 0.669, since 13.859 −
                // 13.19 = 0.669. The bar is about 1.338 wide and runs from y 3 to about 12.229.
                curveTo(13.56f, 3f, 13.859f, 3.299f, 13.859f, 3.669f)
                verticalLineTo(11.56f)
                curveTo(13.859f, 11.929f, 13.56f, 12.229f, 13.19f, 12.229f)
                curveTo(12.821f, 12.229f, 12.522f, 11.929f, 12.521f, 11.56f)
                verticalLineTo(3.669f)
                curveTo(12.521f, 3.299f, 12.821f, 3f, 13.19f, 3f)
                close()

                // Arrow pointing right
                moveTo(6.799f, 3.853f)
                curveTo(7.028f, 3.624f, 7.381f, 3.596f, 7.641f, 3.768f)
                lineTo(7.745f, 3.853f)
                // This edge runs down to the arrow tip, which lies around x 11.03–11.3. That
                // leaves a gap of about 1.2 units before the bar's left edge at 12.521.
                lineTo(11.033f, 7.141f)
                curveTo(11.295f, 7.402f, 11.294f, 7.826f, 11.033f, 8.087f)
                lineTo(7.745f, 11.375f)
                curveTo(7.484f, 11.636f, 7.06f, 11.636f, 6.799f, 11.375f)
                curveTo(6.538f, 11.114f, 6.538f, 10.69f, 6.799f, 10.429f)
                lineTo(8.944f, 8.283f)
                // This is the bottom edge of the shaft, running left to x 2.669. The shaft is
                // about 1.339 tall, from y 6.944 to 8.283, and the next two curves round its left
                // end at x 2.
                horizontalLineTo(2.669f)
                curveTo(2.299f, 8.283f, 2f, 7.984f, 2f, 7.614f)
                curveTo(2f, 7.245f, 2.299f, 6.944f, 2.669f, 6.944f)
                horizontalLineTo(8.944f)
                lineTo(6.799f, 4.8f)
                lineTo(6.713f, 4.694f)
                curveTo(6.541f, 4.435f, 6.57f, 4.081f, 6.799f, 3.853f)
                close()
            }
        }.build()
        return _ArrowWLine2Right!!
    }

/**
 * Holds the cached vector. It is null until the first access to the getter assigns it.
 */
private var _ArrowWLine2Right: ImageVector? = null
