/*
 * Lazily builds the solid archive icon and memoizes it in a file-private variable, so only the
 * first read runs the builder. One black even-odd path draws the lid and body as solid blocks and
 * cuts the slot out of the body.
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
 * Null until the first read, and written once after the build.
 */
private var archiveFilledCache: ImageVector? = null

val HaloIcons.X24.ArchiveFilled: ImageVector
    get() {
        val cached = archiveFilledCache
        if (cached != null) return cached
        val image = ImageVector.Builder(
            name = "Medium.ArchiveFilled",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Box lid (top)
                moveTo(4f, 2f)
                curveTo(2.895f, 2f, 2f, 2.895f, 2f, 4f)
                // The lid spans x 2 to 22 and y 2 to 8, with radius-2 top corners and radius-1
                // bottom corners.
                verticalLineTo(7f)
                curveTo(2f, 7.552f, 2.448f, 8f, 3f, 8f)
                horizontalLineTo(21f)
                curveTo(21.552f, 8f, 22f, 7.552f, 22f, 7f)
                verticalLineTo(4f)
                curveTo(22f, 2.895f, 21.105f, 2f, 20f, 2f)
                horizontalLineTo(4f)
                close()

                // Box body
                moveTo(3f, 9f)
                // Starts at y 9, leaving a 1-unit unpainted gap below the lid. The body is
                // narrower, spanning x 3 to 21.
                horizontalLineTo(21f)
                verticalLineTo(20f)
                curveTo(21f, 21.105f, 20.105f, 22f, 19f, 22f)
                horizontalLineTo(5f)
                curveTo(3.895f, 22f, 3f, 21.105f, 3f, 20f)
                verticalLineTo(9f)
                close()

                // Slot
                moveTo(8f, 12f)
                // Lies inside the body, so it is covered twice and even-odd leaves it empty. The
                // result is a pill from x 8 to 16 and y 11 to 13 with radius-1 ends.
                curveTo(8f, 11.448f, 8.448f, 11f, 9f, 11f)
                horizontalLineTo(15f)
                curveTo(15.552f, 11f, 16f, 11.448f, 16f, 12f)
                curveTo(16f, 12.552f, 15.552f, 13f, 15f, 13f)
                horizontalLineTo(9f)
                curveTo(8.448f, 13f, 8f, 12.552f, 8f, 12f)
                close()
            }
        }.build()
        archiveFilledCache = image
        return image
    }
