/*
 * Builds a 16 dp upward arrow as one even-odd filled, opaque black path. The built vector is kept
 * in a file-private variable and handed back on later reads of HaloIcons.X16.ArrowUp. A viewport
 * of 16 on a 16 dp default means one path unit is one dp.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var _arrowUp: ImageVector? = null

val HaloIcons.X16.ArrowUp: ImageVector
    get() {
        // Returns the cached vector on every read after the first; the builder below runs only
        // while _arrowUp is null.
        _arrowUp?.let { return it }
        return ImageVector.Builder(
            name = "Small.ArrowUp",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                moveTo(7.47f, 2.47f)
                curveTo(7.763f, 2.177f, 8.237f, 2.177f, 8.53f, 2.47f)
                lineTo(12.53f, 6.47f)
                curveTo(12.823f, 6.763f, 12.823f, 7.237f, 12.53f, 7.53f)
                curveTo(12.237f, 7.823f, 11.763f, 7.823f, 11.47f, 7.53f)
                // (8.75, 4.811) is the inner corner where the right head arm meets the shaft. The
                // shaft spans x 7.25 to 8.75, which makes it 1.5 units wide.
                lineTo(8.75f, 4.811f)
                verticalLineTo(13.0f)
                // This curve pair forms a half-round tail cap of radius 0.75, centred on (8, 13).
                curveTo(8.75f, 13.414f, 8.414f, 13.75f, 8.0f, 13.75f)
                curveTo(7.586f, 13.75f, 7.25f, 13.414f, 7.25f, 13.0f)
                verticalLineTo(4.811f)
                lineTo(4.53f, 7.53f)
                curveTo(4.237f, 7.823f, 3.763f, 7.823f, 3.47f, 7.53f)
                curveTo(3.177f, 7.237f, 3.177f, 6.763f, 3.47f, 6.47f)
                lineTo(7.47f, 2.47f)
                close()
            }
        }.build().also { _arrowUp = it }
    }
