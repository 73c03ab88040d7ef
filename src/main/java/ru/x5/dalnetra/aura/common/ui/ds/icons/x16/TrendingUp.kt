/*
 * Supplies an 18 by 16 dp vector icon on HaloIcons.X16; the first read builds it, and a private
 * var caches it. Its single filled outline traces a line of 1.5-unit width with rounded ends. The
 * line rises from the lower left, dips once, and climbs to an arrowhead at the top right.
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
 * Caches the built vector. It stays null until the first read of the property.
 */
private var _TrendingUp: ImageVector? = null

public val HaloIcons.X16.TrendingUp: ImageVector
    get() {
        // Returns the cached instance. The !! is needed because a mutable top-level var is not
        // smart-cast.
        if (_TrendingUp != null) return _TrendingUp!!

        // The width of 18 differs from the height of 16, and the viewport mirrors both. Each unit
        // therefore stays one dp on both axes, and the shape keeps its proportions.
        _TrendingUp = ImageVector.Builder(
            name = "Small.TrendingUp",
            defaultWidth = 18.dp,
            defaultHeight = 16.dp,
            viewportWidth = 18f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.NonZero,
            ) {
                // The path starts at the outer corner of the arrowhead. The short curves that
                // follow round that corner before the vertical arm runs down to 7.698.
                moveTo(16.264f, 2.985f)
                curveTo(16.309f, 2.985f, 16.353f, 2.990f, 16.396f, 2.998f)
                curveTo(16.401f, 2.999f, 16.407f, 2.999f, 16.412f, 3.000f)
                curveTo(16.427f, 3.003f, 16.442f, 3.010f, 16.457f, 3.014f)
                curveTo(16.488f, 3.022f, 16.520f, 3.031f, 16.550f, 3.043f)
                curveTo(16.552f, 3.044f, 16.554f, 3.044f, 16.556f, 3.045f)
                lineTo(16.677f, 3.109f)
                curveTo(16.718f, 3.137f, 16.757f, 3.169f, 16.794f, 3.205f)
                curveTo(16.851f, 3.263f, 16.895f, 3.329f, 16.930f, 3.397f)
                curveTo(16.938f, 3.414f, 16.949f, 3.430f, 16.956f, 3.447f)
                curveTo(16.965f, 3.469f, 16.970f, 3.492f, 16.977f, 3.515f)
                curveTo(16.998f, 3.585f, 17.014f, 3.658f, 17.014f, 3.735f)
                verticalLineTo(7.698f)
                curveTo(17.013f, 8.112f, 16.677f, 8.448f, 16.264f, 8.448f)
                curveTo(15.850f, 8.448f, 15.514f, 8.112f, 15.514f, 7.698f)
                // This is the inner side of the vertical arm. 17.014 − 15.514 gives the 1.5 stroke
                // width that every arm shares.
                verticalLineTo(5.545f)
                lineTo(10.519f, 10.539f)
                curveTo(10.227f, 10.832f, 9.752f, 10.832f, 9.459f, 10.539f)
                lineTo(6.688f, 7.768f)
                lineTo(2.265f, 12.191f)
                curveTo(1.972f, 12.483f, 1.497f, 12.483f, 1.204f, 12.191f)
                curveTo(0.912f, 11.898f, 0.911f, 11.423f, 1.204f, 11.130f)
                lineTo(6.157f, 6.177f)
                lineTo(6.214f, 6.125f)
                curveTo(6.508f, 5.885f, 6.943f, 5.903f, 7.218f, 6.177f)
                lineTo(9.989f, 8.948f)
                lineTo(14.452f, 4.485f)
                // The top arm of the arrowhead ends at x 12.301. A rounded cap spans from y 4.485
                // to 2.985, which is again 1.5 tall.
                horizontalLineTo(12.301f)
                curveTo(11.887f, 4.485f, 11.551f, 4.149f, 11.551f, 3.735f)
                curveTo(11.551f, 3.321f, 11.887f, 2.986f, 12.301f, 2.985f)
                horizontalLineTo(16.264f)
                close()
            }
        }.build()

        return _TrendingUp!!
    }
