/*
 * Supplies the 16 dp flash-on icon on HaloIcons.X16 as a single filled lightning bolt, built on
 * first read and kept in a file-private variable for later reads.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

private var flashOnCache: ImageVector? = null

/** Small/Flash On — вспышка включена. */
val HaloIcons.X16.FlashOn: ImageVector
    get() {
        // A cached instance returns at once, so the Builder below runs only while the cache is
        // null.
        flashOnCache?.let { return it }
        return ImageVector.Builder("Small.FlashOn", 16.dp, 16.dp, 16f, 16f).apply {
            path(fill = SolidColor(Color(0xFF000000))) {
                // One closed outline that is point-symmetric about (7.667, 8): the top tip (8.3,
                // 1.332) pairs with the bottom tip (7.034, 14.668), and the edge at 11.874 on y
                // 6.925 pairs with 3.459 on y 9.075.
                moveTo(8.3f, 1.332f)
                curveTo(8.73f, 0.759f, 9.506f, 0.974f, 9.346f, 1.621f)
                lineTo(8.03f, 6.925f)
                horizontalLineTo(11.874f)
                curveTo(12.32f, 6.925f, 12.483f, 7.421f, 12.173f, 7.834f)
                lineTo(7.034f, 14.668f)
                curveTo(6.604f, 15.24f, 5.828f, 15.026f, 5.988f, 14.379f)
                lineTo(7.304f, 9.075f)
                horizontalLineTo(3.459f)
                curveTo(3.013f, 9.075f, 2.85f, 8.579f, 3.16f, 8.166f)
                lineTo(8.3f, 1.332f)
                close()
            }
        }.build().also { flashOnCache = it }
    }
