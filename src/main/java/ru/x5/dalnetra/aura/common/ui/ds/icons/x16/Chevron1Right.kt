/*
 * Builds the 16×16 right-pointing chevron as an ImageVector on the first read of
 * HaloIcons.X16.Chevron1Right and returns the cached instance on every later read. The getter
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
val HaloIcons.X16.Chevron1Right: ImageVector
    get() {
        chevron1RightCache?.let { return it }
        val v = ImageVector.Builder(
            name = "Small.Chevron1Right",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // This is the left chevron's outline mirrored about x = 8: the arm ends move from
                // x 10.03 to 5.97, and the inner apex moves from 7.061 to 8.939, opposite the
                // outer apex at (10.75, 8).
                moveTo(5.97f, 3.97f)
                curveTo(5.677f, 4.263f, 5.677f, 4.737f, 5.97f, 5.03f)
                lineTo(8.939f, 8f)
                lineTo(5.97f, 10.97f)
                curveTo(5.677f, 11.262f, 5.677f, 11.737f, 5.97f, 12.03f)
                curveTo(6.263f, 12.323f, 6.737f, 12.323f, 7.03f, 12.03f)
                lineTo(10.53f, 8.53f)
                curveTo(10.671f, 8.39f, 10.75f, 8.199f, 10.75f, 8f)
                curveTo(10.75f, 7.801f, 10.671f, 7.61f, 10.53f, 7.47f)
                lineTo(7.03f, 3.97f)
                curveTo(6.737f, 3.677f, 6.263f, 3.677f, 5.97f, 3.97f)
                close()
            }
        }.build()
        chevron1RightCache = v
        return v
    }

/**
 * Null until the first read; after that it is only read.
 */
private var chevron1RightCache: ImageVector? = null
