/*
 * Defines a 16 by 16 dp glyph on HaloIcons.X16: a square with a cut top-right corner, an outlined
 * lower panel and an upper slot, drawn as one black path. It uses the same build-once cache as its
 * sibling icons, so reads after the first return the stored instance.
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
 * Stays null until the first read of the property below builds and stores the vector.
 */
private var cachedSave: ImageVector? = null

/**
 * Save
 */
val HaloIcons.X16.Save: ImageVector
    get() {
        // A cache hit returns early and skips rebuilding the path.
        cachedSave?.let { return it }
        cachedSave = ImageVector.Builder(
            name = "Small.Save",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // Under NonZero, a subpath hollows an area only when it winds opposite to the fill
            // around it. The outer outline runs clockwise on screen and the next three subpaths
            // run the other way, so reversing any of them would fill its hole solid.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                // The outer shape spans 1.037 to 15.137 on both axes with rounded corners. The
                // top-right corner is instead cut by a diagonal from (12.117, 1.257) to (14.917,
                // 4.057).
                moveTo(11.733f, 1.052f)
                curveTo(11.877f, 1.081f, 12.012f, 1.151f, 12.117f, 1.257f)
                lineTo(14.917f, 4.057f)
                curveTo(15.057f, 4.197f, 15.137f, 4.388f, 15.137f, 4.587f)
                verticalLineTo(13.686f)
                curveTo(15.137f, 14.487f, 14.487f, 15.137f, 13.686f, 15.137f)
                horizontalLineTo(2.487f)
                curveTo(1.687f, 15.137f, 1.037f, 14.487f, 1.037f, 13.686f)
                verticalLineTo(2.487f)
                curveTo(1.037f, 1.687f, 1.687f, 1.037f, 2.487f, 1.037f)
                horizontalLineTo(11.587f)
                lineTo(11.733f, 1.052f)
                close()
                // The inner outline sits 1.5 units in from the outer edge (1.037 to 2.537). It has
                // notches that skip the lower panel (x 3.837 to 12.337 below y 8.036) and the
                // upper slot (x 3.837 to 10.236 above y 6.037), so those blocks stay filled.
                moveTo(2.537f, 13.637f)
                horizontalLineTo(3.837f)
                verticalLineTo(9.486f)
                curveTo(3.837f, 8.686f, 4.486f, 8.036f, 5.287f, 8.036f)
                horizontalLineTo(10.887f)
                curveTo(11.687f, 8.036f, 12.337f, 8.686f, 12.337f, 9.486f)
                verticalLineTo(13.637f)
                horizontalLineTo(13.637f)
                verticalLineTo(4.897f)
                lineTo(11.276f, 2.537f)
                horizontalLineTo(10.236f)
                verticalLineTo(4.587f)
                curveTo(10.236f, 5.387f, 9.588f, 6.037f, 8.787f, 6.037f)
                horizontalLineTo(5.287f)
                curveTo(4.486f, 6.037f, 3.837f, 5.388f, 3.837f, 4.587f)
                verticalLineTo(2.537f)
                horizontalLineTo(2.537f)
                verticalLineTo(13.637f)
                close()
                // A 5.5 by 4.1 unit hole inside the lower block leaves a 0.5-unit border that
                // outlines the panel.
                moveTo(5.337f, 13.636f)
                horizontalLineTo(10.837f)
                verticalLineTo(9.536f)
                horizontalLineTo(5.337f)
                verticalLineTo(13.636f)
                close()
                // A 3.4 by 2 unit hole inside the upper block leaves a 1.5-unit bar between x
                // 8.736 and 10.236.
                moveTo(5.337f, 4.537f)
                horizontalLineTo(8.736f)
                verticalLineTo(2.537f)
                horizontalLineTo(5.337f)
                verticalLineTo(4.537f)
                close()
            }
        }.build()
        // Returns the instance just stored for this first caller.
        return cachedSave!!
    }
