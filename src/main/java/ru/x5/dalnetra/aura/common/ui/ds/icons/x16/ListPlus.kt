/*
 * Supplies a 16 by 16 icon of four horizontal bars with a plus sign beside the lower two, drawn as
 * one black filled vector path and exposed as an extension property on HaloIcons.X16. The getter
 * builds the ImageVector on its first read, stores it in a file-private field and returns that
 * same instance on every later read, so the path data is parsed only once.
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
 * Cache for the built vector: null until the getter first runs, then the single instance that
 * every later read returns.
 */
private var _ListPlus: ImageVector? = null

public val HaloIcons.X16.ListPlus: ImageVector
    get() {
        // Fast path: once built, the cached vector is handed back without rebuilding any path.
        // Nothing in this file sets the field back to null, so the !! holds after this check.
        if (_ListPlus != null) {
            return _ListPlus!!
        }
        // Viewport and default size are both 16, so one path unit maps to one dp at default size;
        // drawn at 24 dp, each unit becomes 1.5 dp.
        _ListPlus = ImageVector.Builder(
            name = "Small.ListPlus",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // The fill is opaque black and there is no stroke, so the stroke width, cap, join and
            // miter values have no visible effect. NonZero fill is enough because the five
            // subpaths never overlap.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.NonZero,
            ) {
                // First subpath is the plus sign, centred near (12.146, 11.408). Each arm is about
                // 1.66 units wide (11.316 to 12.975), and the curves round its four tips.
                moveTo(12.146f, 8.369f)
                curveTo(12.603f, 8.369f, 12.975f, 8.741f, 12.975f, 9.198f)
                verticalLineTo(10.579f)
                horizontalLineTo(14.356f)
                lineTo(14.44f, 10.584f)
                curveTo(14.858f, 10.627f, 15.184f, 10.979f, 15.185f, 11.408f)
                curveTo(15.185f, 11.837f, 14.858f, 12.19f, 14.44f, 12.232f)
                lineTo(14.356f, 12.237f)
                horizontalLineTo(12.975f)
                verticalLineTo(13.619f)
                curveTo(12.974f, 14.077f, 12.603f, 14.448f, 12.146f, 14.448f)
                curveTo(11.688f, 14.448f, 11.317f, 14.077f, 11.316f, 13.619f)
                verticalLineTo(12.237f)
                horizontalLineTo(9.935f)
                curveTo(9.477f, 12.237f, 9.105f, 11.866f, 9.105f, 11.408f)
                curveTo(9.106f, 10.95f, 9.477f, 10.579f, 9.935f, 10.579f)
                horizontalLineTo(11.316f)
                verticalLineTo(9.198f)
                curveTo(11.316f, 8.74f, 11.688f, 8.369f, 12.146f, 8.369f)
                close()
                // Second subpath is the lower short bar, from x 1.0 to 7.815 and y 12.053 to
                // 13.711. Paired curves of radius about 0.83 round both of its ends.
                moveTo(7.071f, 12.058f)
                curveTo(7.489f, 12.1f, 7.815f, 12.453f, 7.815f, 12.882f)
                curveTo(7.815f, 13.311f, 7.489f, 13.664f, 7.071f, 13.706f)
                lineTo(6.987f, 13.711f)
                horizontalLineTo(1.829f)
                curveTo(1.372f, 13.711f, 1.0f, 13.34f, 1.0f, 12.882f)
                curveTo(1.0f, 12.424f, 1.372f, 12.053f, 1.829f, 12.053f)
                horizontalLineTo(6.987f)
                lineTo(7.071f, 12.058f)
                close()
                // Third subpath is the upper short bar, the same shape shifted up by 3.684,
                // spanning y 8.369 to 10.027 so that it lines up with the top of the plus sign.
                moveTo(7.071f, 8.374f)
                curveTo(7.489f, 8.416f, 7.815f, 8.769f, 7.815f, 9.198f)
                curveTo(7.815f, 9.627f, 7.489f, 9.98f, 7.071f, 10.023f)
                lineTo(6.987f, 10.027f)
                horizontalLineTo(1.829f)
                curveTo(1.372f, 10.027f, 1.0f, 9.656f, 1.0f, 9.198f)
                curveTo(1.0f, 8.741f, 1.372f, 8.369f, 1.829f, 8.369f)
                horizontalLineTo(6.987f)
                lineTo(7.071f, 8.374f)
                close()
                // Fourth subpath is a long bar reaching x 14.447, from y 4.685 to 6.343, above the
                // short bars and the plus sign.
                moveTo(13.703f, 4.689f)
                curveTo(14.121f, 4.732f, 14.447f, 5.085f, 14.447f, 5.514f)
                curveTo(14.447f, 5.943f, 14.121f, 6.295f, 13.703f, 6.338f)
                lineTo(13.618f, 6.343f)
                horizontalLineTo(1.829f)
                curveTo(1.372f, 6.343f, 1.0f, 5.971f, 1.0f, 5.514f)
                curveTo(1.0f, 5.056f, 1.372f, 4.685f, 1.829f, 4.685f)
                horizontalLineTo(13.618f)
                lineTo(13.703f, 4.689f)
                close()
                // Fifth subpath is the top long bar, the fourth shifted up by 3.685. It starts at
                // y 1.0, which leaves a one-unit margin on the top and left.
                moveTo(13.703f, 1.005f)
                curveTo(14.121f, 1.047f, 14.447f, 1.4f, 14.447f, 1.829f)
                curveTo(14.447f, 2.258f, 14.121f, 2.611f, 13.703f, 2.653f)
                lineTo(13.618f, 2.658f)
                horizontalLineTo(1.829f)
                curveTo(1.372f, 2.658f, 1.0f, 2.287f, 1.0f, 1.829f)
                curveTo(1.0f, 1.372f, 1.372f, 1.0f, 1.829f, 1.0f)
                horizontalLineTo(13.618f)
                lineTo(13.703f, 1.005f)
                close()
            }
        }.build()
        // The field was assigned just above, so this returns the freshly built vector.
        return _ListPlus!!
    }
