/*
 * Lazily builds the 24-unit outlined archive-box icon and memoizes it in a file-private variable,
 * so the first read of HaloIcons.X24.Archive runs the builder and later reads return that same
 * instance. It is one black path with even-odd fill, in which nested subpaths alternate between
 * painted and empty.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first runs. Only that getter writes it, and nothing clears it.
 */
private var archiveCache: ImageVector? = null

val HaloIcons.X24.Archive: ImageVector
    get() {
        val cached = archiveCache
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "Medium.Archive",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd fill ignores subpath direction, so the two holes below work even though
            // they wind opposite ways. A point is painted when it lies inside an odd number of
            // subpaths.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer outline
                moveTo(2f, 4f)
                curveTo(2f, 2.895f, 2.895f, 2f, 4f, 2f)
                horizontalLineTo(20f)
                curveTo(21.105f, 2f, 22f, 2.895f, 22f, 4f)
                verticalLineTo(9f)
                curveTo(22f, 9.552f, 21.552f, 10f, 21f, 10f)
                verticalLineTo(20f)
                curveTo(21f, 21.105f, 20.105f, 22f, 19f, 22f)
                horizontalLineTo(5f)
                curveTo(3.895f, 22f, 3f, 21.105f, 3f, 20f)
                verticalLineTo(10f)
                curveTo(2.448f, 10f, 2f, 9.552f, 2f, 9f)
                verticalLineTo(4f)
                close()

                // Body inner hole
                moveTo(5f, 10f)
                // Covers x 5 to 19 and y 10 to 20. With the outer edge at x 3 and 21 and at y 22,
                // this leaves 2-unit body walls.
                horizontalLineTo(19f)
                verticalLineTo(20f)
                horizontalLineTo(5f)
                verticalLineTo(10f)
                close()

                // Lid inner hole
                moveTo(20f, 8f)
                // Ends at y 8, so the filled band from y 8 to 10 separates the lid from the body.
                horizontalLineTo(4f)
                verticalLineTo(4f)
                horizontalLineTo(20f)
                verticalLineTo(8f)
                close()

                // Slot
                moveTo(10f, 12f)
                // Sits inside the body hole, so it is covered three times and painted again. The
                // shape is a bar from x 8 to 16 at y 12 to 14, with radius-1 semicircular tabs
                // rising over x 8 to 10 and x 14 to 16.
                curveTo(10f, 11.448f, 9.552f, 11f, 9f, 11f)
                curveTo(8.448f, 11f, 8f, 11.448f, 8f, 12f)
                verticalLineTo(13f)
                curveTo(8f, 13.552f, 8.448f, 14f, 9f, 14f)
                horizontalLineTo(15f)
                curveTo(15.552f, 14f, 16f, 13.552f, 16f, 13f)
                verticalLineTo(12f)
                curveTo(16f, 11.448f, 15.552f, 11f, 15f, 11f)
                curveTo(14.448f, 11f, 14f, 11.448f, 14f, 12f)
                horizontalLineTo(10f)
                close()
            }
        }.build()
        archiveCache = image
        return image
    }
