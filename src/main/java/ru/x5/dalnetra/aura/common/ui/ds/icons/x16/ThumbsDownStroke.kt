/*
 * Defines a 16 dp outlined thumbs-down glyph on HaloIcons.X16, built once on first read and then
 * served from a private cached variable. Its first two subpaths match ThumbsDownFilled point for
 * point. A third loop around the cuff turns that filled block into an outline. Only fill and fill
 * type are passed to path; its other parameters keep their defaults.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first access; after that the getter returns the stored vector on each later call.
 */
private var cachedThumbsDownStroke: ImageVector? = null

public val HaloIcons.X16.ThumbsDownStroke: ImageVector
    get() {
        // The !! is required because a smart cast does not apply to a mutable top-level var, even
        // right after a null check.
        if (cachedThumbsDownStroke != null) return cachedThumbsDownStroke!!
        return ImageVector.Builder(
            name = "Small.ThumbsDownStroke",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // One path: the outer outline plus inner loops wound the other way, so that
            // PathFillType.NonZero leaves them unfilled.
            path(
                pathFillType = PathFillType.NonZero,
                fill = SolidColor(Color(0xFF000000)),
            ) {
                // Outer outline (clockwise).
                moveTo(11.670f, 2.250f)
                curveTo(12.512f, 2.250f, 13.234f, 2.850f, 13.390f, 3.678f)
                lineTo(14.515f, 9.678f)
                curveTo(14.717f, 10.755f, 13.891f, 11.750f, 12.795f, 11.750f)
                horizontalLineTo(9.828f)
                lineTo(10.078f, 14.243f)
                // In this curve the control points reach y 16.08, just past the 16-unit viewport
                // edge, while the curve itself ends at y 15.234.
                curveTo(10.198f, 15.443f, 8.732f, 16.080f, 7.934f, 15.234f)
                lineTo(7.858f, 15.148f)
                lineTo(5.140f, 11.750f)
                horizontalLineTo(3.000f)
                curveTo(2.033f, 11.750f, 1.250f, 10.967f, 1.250f, 10.000f)
                verticalLineTo(4.000f)
                curveTo(1.250f, 3.033f, 2.033f, 2.250f, 3.000f, 2.250f)
                horizontalLineTo(11.670f)
                close()
                // Inner loop of the hand (counterclockwise).
                moveTo(6.250f, 3.750f)
                verticalLineTo(10.649f)
                curveTo(6.250f, 10.706f, 6.269f, 10.761f, 6.305f, 10.806f)
                lineTo(8.501f, 13.552f)
                lineTo(8.254f, 11.074f)
                curveTo(8.233f, 10.863f, 8.302f, 10.654f, 8.444f, 10.497f)
                curveTo(8.587f, 10.340f, 8.788f, 10.250f, 9.000f, 10.250f)
                horizontalLineTo(12.795f)
                curveTo(12.951f, 10.250f, 13.070f, 10.108f, 13.041f, 9.954f)
                lineTo(11.916f, 3.954f)
                curveTo(11.894f, 3.836f, 11.790f, 3.750f, 11.670f, 3.750f)
                horizontalLineTo(6.250f)
                close()
                // Inner loop of the cuff (counterclockwise).
                moveTo(3.000f, 3.750f)
                curveTo(2.862f, 3.750f, 2.750f, 3.862f, 2.750f, 4.000f)
                verticalLineTo(10.000f)
                curveTo(2.750f, 10.138f, 2.862f, 10.250f, 3.000f, 10.250f)
                horizontalLineTo(4.750f)
                verticalLineTo(3.750f)
                horizontalLineTo(3.000f)
                close()
            }
        }.build().also { cachedThumbsDownStroke = it }
    }
