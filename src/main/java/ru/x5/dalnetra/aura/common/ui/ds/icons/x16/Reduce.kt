/*
 * Builds a 16 by 16 vector icon on the first read of the HaloIcons.X16.Reduce property and stores
 * it in a private file-level field, so every later read returns that same ImageVector. The icon is
 * a single black-filled path made of two right triangles with rounded corners.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

public val HaloIcons.X16.Reduce: ImageVector
    get() {
        // Once the vector is built, it is returned here and the builder below is skipped; nothing
        // ever sets the field back to null.
        if (_Reduce != null) {
            return _Reduce!!
        }
        _Reduce = ImageVector.Builder(
            name = "Small.Reduce",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
            ) {
                moveTo(9.096f, 9.496f)
                curveTo(9.096f, 9.275f, 9.275f, 9.096f, 9.496f, 9.096f)
                lineTo(13.787f, 9.096f)
                curveTo(14.144f, 9.096f, 14.322f, 9.527f, 14.07f, 9.779f)
                lineTo(9.779f, 14.07f)
                curveTo(9.527f, 14.322f, 9.096f, 14.144f, 9.096f, 13.787f)
                lineTo(9.096f, 9.496f)
                close()
                // The second triangle mirrors the first through the viewport centre (8, 8): 16
                // minus 9.096 puts its right-angle corner at 6.904, and 16 minus 14.07 gives 1.93.
                moveTo(6.221f, 1.93f)
                curveTo(6.473f, 1.678f, 6.904f, 1.856f, 6.904f, 2.213f)
                lineTo(6.904f, 6.504f)
                curveTo(6.904f, 6.724f, 6.724f, 6.904f, 6.504f, 6.904f)
                lineTo(2.213f, 6.904f)
                curveTo(1.856f, 6.904f, 1.678f, 6.473f, 1.93f, 6.221f)
                lineTo(6.221f, 1.93f)
                close()
            }
        }.build()

        return _Reduce!!
    }

private var _Reduce: ImageVector? = null
