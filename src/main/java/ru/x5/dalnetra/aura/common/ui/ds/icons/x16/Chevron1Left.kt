/*
 * Builds the 16×16 left-pointing chevron as an ImageVector on the first read of
 * HaloIcons.X16.Chevron1Left and returns the cached instance on every later read. The getter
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
val HaloIcons.X16.Chevron1Left: ImageVector
    get() {
        chevron1LeftCache?.let { return it }
        val v = ImageVector.Builder(
            name = "Small.Chevron1Left",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Traced from the upper arm end at (10.03, 3.97). The outer apex is at (5.25, 8)
                // and the inner one at (7.061, 8), giving a stroke about 1.81 units wide on the
                // centre line.
                moveTo(10.03f, 3.97f)
                curveTo(10.323f, 4.263f, 10.323f, 4.737f, 10.03f, 5.03f)
                lineTo(7.061f, 8f)
                lineTo(10.03f, 10.97f)
                curveTo(10.323f, 11.262f, 10.323f, 11.737f, 10.03f, 12.03f)
                curveTo(9.737f, 12.323f, 9.263f, 12.323f, 8.97f, 12.03f)
                lineTo(5.47f, 8.53f)
                curveTo(5.329f, 8.39f, 5.25f, 8.199f, 5.25f, 8f)
                curveTo(5.25f, 7.801f, 5.329f, 7.61f, 5.47f, 7.47f)
                lineTo(8.97f, 3.97f)
                curveTo(9.263f, 3.677f, 9.737f, 3.677f, 10.03f, 3.97f)
                close()
            }
        }.build()
        chevron1LeftCache = v
        return v
    }

/**
 * Null until the first read; after that it is only read.
 */
private var chevron1LeftCache: ImageVector? = null
