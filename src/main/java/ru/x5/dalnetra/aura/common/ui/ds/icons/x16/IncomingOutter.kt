/*
 * Builds a 16 by 16 dp vector icon on first access and caches it in a private file-level variable,
 * so every later read returns the same ImageVector. The getter checks the cache, assembles one
 * black-filled path from four closed contours and stores the built result before returning it.
 * Coordinates are in a 16 by 16 viewport, so one unit equals one dp at default size.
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

/**
 * Stays null until the first get, which sets it and never resets it.
 */
private var _IncomingOutter: ImageVector? = null

val HaloIcons.X16.IncomingOutter: ImageVector
    get() {
        // On any get after the first, this returns early and skips rebuilding the path.
        if (_IncomingOutter != null) {
            return _IncomingOutter!!
        }
        // Viewport matches the default size, so a path coordinate of 8 lands at the 8 dp centre.
        _IncomingOutter = ImageVector.Builder(
            name = "Small.IncomingOutter",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // All four contours share this fill, so they tint together; stroke is null, so the
            // stroke width, cap, join and miter settings draw nothing.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // One contour forms a bracket 1.5 units thick (outer edge y 1.917, inner edge y
                // 3.417). It is closed on the right with rounded corners and open on the left,
                // where the two arms end in round caps near x 3.25.
                moveTo(13.333f, 1.917f)
                curveTo(14.483f, 1.917f, 15.417f, 2.85f, 15.417f, 4.0f)
                verticalLineTo(12.0f)
                curveTo(15.417f, 13.15f, 14.483f, 14.084f, 13.333f, 14.084f)
                horizontalLineTo(4.0f)
                curveTo(3.586f, 14.084f, 3.25f, 13.748f, 3.25f, 13.334f)
                curveTo(3.25f, 12.92f, 3.586f, 12.584f, 4.0f, 12.584f)
                horizontalLineTo(13.333f)
                curveTo(13.655f, 12.584f, 13.917f, 12.322f, 13.917f, 12.0f)
                verticalLineTo(4.0f)
                curveTo(13.917f, 3.678f, 13.655f, 3.417f, 13.333f, 3.417f)
                horizontalLineTo(4.0f)
                curveTo(3.586f, 3.417f, 3.25f, 3.081f, 3.25f, 2.667f)
                curveTo(3.25f, 2.253f, 3.586f, 1.917f, 4.0f, 1.917f)
                horizontalLineTo(13.333f)
                close()
                // This contour is a right-pointing arrow: a chevron whose tip is at (8.751, 8)
                // plus a shaft from x 1.334 to 6.19, 1.5 units tall (y 7.25 to 8.75) with a
                // rounded left end.
                moveTo(5.47f, 5.47f)
                curveTo(5.763f, 5.177f, 6.238f, 5.177f, 6.531f, 5.47f)
                lineTo(8.531f, 7.47f)
                curveTo(8.671f, 7.61f, 8.751f, 7.801f, 8.751f, 8.0f)
                curveTo(8.751f, 8.199f, 8.671f, 8.39f, 8.531f, 8.53f)
                lineTo(6.531f, 10.53f)
                lineTo(6.473f, 10.582f)
                curveTo(6.179f, 10.822f, 5.745f, 10.804f, 5.47f, 10.53f)
                curveTo(5.196f, 10.256f, 5.178f, 9.821f, 5.419f, 9.526f)
                lineTo(5.47f, 9.47f)
                lineTo(6.19f, 8.75f)
                horizontalLineTo(1.334f)
                curveTo(0.919f, 8.75f, 0.584f, 8.414f, 0.584f, 8.0f)
                curveTo(0.584f, 7.586f, 0.919f, 7.25f, 1.334f, 7.25f)
                horizontalLineTo(6.19f)
                lineTo(5.47f, 6.53f)
                curveTo(5.177f, 6.237f, 5.177f, 5.763f, 5.47f, 5.47f)
                close()
                // This circle is centred near (10.667, 8) with radius about 1.416 (12.083 minus
                // 10.667). It runs clockwise, and the next contour runs counterclockwise.
                moveTo(10.811f, 6.59f)
                curveTo(11.526f, 6.662f, 12.083f, 7.267f, 12.083f, 8.0f)
                curveTo(12.083f, 8.782f, 11.449f, 9.416f, 10.667f, 9.416f)
                curveTo(9.933f, 9.416f, 9.329f, 8.859f, 9.257f, 8.145f)
                lineTo(9.25f, 8.0f)
                lineTo(9.257f, 7.854f)
                curveTo(9.329f, 7.141f, 9.934f, 6.583f, 10.667f, 6.583f)
                lineTo(10.811f, 6.59f)
                close()
                // Because the winding is opposite and the fill is NonZero, this tiny circle of
                // radius about 0.083 cuts a hole in the dot above.
                moveTo(10.667f, 7.916f)
                curveTo(10.621f, 7.916f, 10.583f, 7.954f, 10.583f, 8.0f)
                lineTo(10.59f, 8.032f)
                curveTo(10.602f, 8.062f, 10.632f, 8.083f, 10.667f, 8.083f)
                curveTo(10.701f, 8.083f, 10.73f, 8.062f, 10.743f, 8.032f)
                lineTo(10.75f, 8.0f)
                lineTo(10.743f, 7.967f)
                curveTo(10.734f, 7.947f, 10.719f, 7.931f, 10.699f, 7.923f)
                lineTo(10.667f, 7.916f)
                close()
            }
        }.build()

        // The non-null assertion holds because the cache was assigned just above.
        return _IncomingOutter!!
    }
