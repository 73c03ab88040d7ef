/*
 * Builds the 16×16 downward chevron as an ImageVector on the first read of
 * HaloIcons.X16.Chevron1Down and returns the cached instance on every later read. The getter
 * checks a file-private cache, draws one closed filled outline, stores it and returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

// Halo Icon — 16×16 Fill
val HaloIcons.X16.Chevron1Down: ImageVector
    get() {
        chevron1DownCache?.let { return it }
        val v = ImageVector.Builder(
            name = "Small.Chevron1Down",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // The outline starts at the outer tip (8, 10.75), and the inner corner sits at (8,
                // 8.939), so the V is about 1.81 units thick along the centre line. The paired
                // curves near x 3.68 and 12.32 round the ends of the arms.
                moveTo(8f, 10.75f)
                curveTo(8.199f, 10.75f, 8.39f, 10.671f, 8.53f, 10.53f)
                lineTo(12.03f, 7.03f)
                curveTo(12.323f, 6.737f, 12.323f, 6.263f, 12.03f, 5.97f)
                curveTo(11.737f, 5.677f, 11.262f, 5.677f, 10.97f, 5.97f)
                lineTo(8f, 8.939f)
                lineTo(5.03f, 5.97f)
                curveTo(4.737f, 5.677f, 4.263f, 5.677f, 3.97f, 5.97f)
                curveTo(3.677f, 6.263f, 3.677f, 6.737f, 3.97f, 7.03f)
                lineTo(7.47f, 10.53f)
                curveTo(7.61f, 10.671f, 7.801f, 10.75f, 8f, 10.75f)
                close()
            }
        }.build()
        chevron1DownCache = v
        return v
    }

/**
 * Null until the first read; after that it is only read.
 */
private var chevron1DownCache: ImageVector? = null
