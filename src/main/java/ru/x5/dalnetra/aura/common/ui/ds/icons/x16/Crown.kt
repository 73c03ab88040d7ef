/*
 * Builds a 16 by 16 black vector image lazily on the first read and caches it in a file-private
 * variable. The image is one closed path with three peaks and a flat base, and no clip group is
 * used.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Crown: ImageVector
    get() {
        // Returns the cached instance, so the builder runs only once.
        if (_Crown != null) {
            return _Crown!!
        }
        _Crown = ImageVector.Builder(
            name = "Small.Crown",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.NonZero
            ) {
                // The outline starts in the left valley at (5.163,7.078) and rises to a centre
                // peak, whose tip is rounded between x 7.559 and 8.464. It then drops to the right
                // valley and climbs to a right peak near (14.1,4.3).
                moveTo(5.163f, 7.078f)
                lineTo(7.559f, 1.966f)
                curveTo(7.739f, 1.582f, 8.285f, 1.582f, 8.464f, 1.966f)
                lineTo(10.859f, 7.075f)
                curveTo(11.023f, 7.424f, 11.502f, 7.465f, 11.722f, 7.149f)
                lineTo(13.67f, 4.354f)
                curveTo(13.978f, 3.912f, 14.671f, 4.202f, 14.571f, 4.731f)
                // From the right peak the side runs down to a rounded corner. The flat base runs
                // along y 14 from x 12.42 back to 3.603.
                lineTo(12.911f, 13.592f)
                curveTo(12.867f, 13.829f, 12.66f, 14.0f, 12.42f, 14.0f)
                horizontalLineTo(3.603f)
                curveTo(3.363f, 14.0f, 3.156f, 13.829f, 3.112f, 13.593f)
                // The left side mirrors the right: it rises to the left peak near (1.9,4.3), then
                // drops back to the starting valley.
                lineTo(1.432f, 4.725f)
                curveTo(1.332f, 4.196f, 2.024f, 3.904f, 2.333f, 4.345f)
                lineTo(4.301f, 7.153f)
                curveTo(4.521f, 7.467f, 5.0f, 7.426f, 5.163f, 7.078f)
                close()
            }
        }.build()

        return _Crown!!
    }

/**
 * Cache field that the getter sets on its first read.
 */
private var _Crown: ImageVector? = null
