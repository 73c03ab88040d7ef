/*
 * Builds the 24 by 24 filter-with-dot vector on the first read of HaloIcons.X24.FilterWDot, caches
 * it in the file-private _FilterWDot and returns the cached ImageVector afterwards. It adds two
 * paths in order: a black funnel outline with its top-right corner cut away, then a circle in ARGB
 * 0xFFE6341C over that corner.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.FilterWDot: ImageVector
    get() {
        if (_FilterWDot != null) {
            return _FilterWDot!!
        }
        _FilterWDot = ImageVector.Builder(
            name = "Medium.FilterWDot",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // The outer and inner funnel edges run as one closed contour, joined across the cut
            // corner rather than drawn as two separate contours.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(17.475f, 9.445f)
                lineTo(15.0f, 12.79f)
                verticalLineTo(21.0f)
                curveTo(15.0f, 21.347f, 14.821f, 21.668f, 14.526f, 21.851f)
                curveTo(14.231f, 22.033f, 13.863f, 22.049f, 13.553f, 21.894f)
                lineTo(9.553f, 19.894f)
                curveTo(9.214f, 19.725f, 9.0f, 19.379f, 9.0f, 19.0f)
                verticalLineTo(12.79f)
                lineTo(2.196f, 3.595f)
                curveTo(1.972f, 3.291f, 1.937f, 2.887f, 2.107f, 2.55f)
                curveTo(2.277f, 2.213f, 2.622f, 2.0f, 3.0f, 2.0f)
                // The cut edges follow a circle of radius 6 around (20, 4): (14.341, 2), (14, 4),
                // (15.826, 8.311) and (17.475, 9.445) each lie 6 units from that centre, which
                // leaves a gap of 2 around the radius-4 dot.
                horizontalLineTo(14.341f)
                curveTo(14.12f, 2.626f, 14.0f, 3.299f, 14.0f, 4.0f)
                horizontalLineTo(4.984f)
                lineTo(10.804f, 11.865f)
                curveTo(10.931f, 12.037f, 11.0f, 12.246f, 11.0f, 12.46f)
                verticalLineTo(18.382f)
                lineTo(13.0f, 19.382f)
                verticalLineTo(12.46f)
                curveTo(13.0f, 12.246f, 13.069f, 12.037f, 13.196f, 11.865f)
                lineTo(15.826f, 8.311f)
                curveTo(16.306f, 8.775f, 16.862f, 9.16f, 17.475f, 9.445f)
                close()
            }
            // It is added after the funnel, so it paints over it; with a single contour, the
            // default fill type gives a solid disc.
            path(
                fill = SolidColor(Color(0xFFE6341C)),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = DefaultFillType
            ) {
                moveTo(20.0f, 4.0f)
                // Moves to (16, 4), the left end of the circle; the two half arcs go to (24, 4)
                // and back, tracing a full circle of radius 4 around (20, 4) that reaches the
                // viewport's top edge at y = 0.
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, isMoreThanHalf = true, isPositiveArc = true, -8.0f, 0.0f)
            }
        }.build()

        return _FilterWDot!!
    }

private var _FilterWDot: ImageVector? = null
