/*
 * Builds a 16×16 checklist-on-tablet glyph as a Compose ImageVector the first time
 * HaloIcons.X16.ChecklistTablet is read. Every later read returns that same instance from a
 * file-private cache. The getter checks the cache, assembles one even-odd filled path with
 * ImageVector.Builder, stores the result and then returns it.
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
val HaloIcons.X16.ChecklistTablet: ImageVector
    get() {
        // A non-null cache ends the getter here, so the path commands below run only on a read
        // that finds the cache empty.
        checklistTabletCache?.let { return it }
        val v = ImageVector.Builder(
            name = "Small.ChecklistTablet",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Even-odd filling is what hollows the tablet: the outer and inner outlines nest, so
            // only the band between them is painted, a frame 1.5 units thick (outer edge at x
            // 2.25, inner at 3.75).
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner outline: a rounded rectangle whose top edge, between x 5.418 and 10.582,
                // dips from y 2.75 down to 3.75 so the hollow stops below the clip.
                moveTo(5.418f, 2.75f)
                horizontalLineTo(5f)
                curveTo(4.31f, 2.75f, 3.75f, 3.31f, 3.75f, 4f)
                verticalLineTo(13f)
                curveTo(3.75f, 13.69f, 4.31f, 14.25f, 5f, 14.25f)
                horizontalLineTo(11f)
                curveTo(11.69f, 14.25f, 12.25f, 13.69f, 12.25f, 13f)
                verticalLineTo(4f)
                curveTo(12.25f, 3.31f, 11.69f, 2.75f, 11f, 2.75f)
                horizontalLineTo(10.582f)
                curveTo(10.301f, 3.341f, 9.698f, 3.75f, 9f, 3.75f)
                horizontalLineTo(7f)
                curveTo(6.302f, 3.75f, 5.699f, 3.341f, 5.418f, 2.75f)
                close()
                // Outer outline: across the same x range the top rises from y 1.25 to 0.25, so
                // everything from 0.25 to 3.75 there is solid and reads as the clip.
                moveTo(10.582f, 1.25f)
                horizontalLineTo(11f)
                curveTo(12.519f, 1.25f, 13.75f, 2.481f, 13.75f, 4f)
                verticalLineTo(13f)
                curveTo(13.75f, 14.519f, 12.519f, 15.75f, 11f, 15.75f)
                horizontalLineTo(5f)
                curveTo(3.481f, 15.75f, 2.25f, 14.519f, 2.25f, 13f)
                verticalLineTo(4f)
                curveTo(2.25f, 2.481f, 3.481f, 1.25f, 5f, 1.25f)
                horizontalLineTo(5.418f)
                curveTo(5.699f, 0.659f, 6.302f, 0.25f, 7f, 0.25f)
                horizontalLineTo(9f)
                curveTo(9.698f, 0.25f, 10.301f, 0.659f, 10.582f, 1.25f)
                close()
                // The checkmark lies inside both outlines, so a ray from it crosses three edges
                // and even-odd fills it; its inner corner is at (7.5, 9.439).
                moveTo(11.03f, 6.97f)
                curveTo(11.323f, 7.263f, 11.323f, 7.737f, 11.03f, 8.03f)
                lineTo(8.03f, 11.03f)
                curveTo(7.737f, 11.323f, 7.263f, 11.323f, 6.97f, 11.03f)
                lineTo(5.47f, 9.53f)
                curveTo(5.177f, 9.237f, 5.177f, 8.763f, 5.47f, 8.47f)
                curveTo(5.763f, 8.177f, 6.237f, 8.177f, 6.53f, 8.47f)
                lineTo(7.5f, 9.439f)
                lineTo(9.97f, 6.97f)
                curveTo(10.263f, 6.677f, 10.737f, 6.677f, 11.03f, 6.97f)
                close()
            }
        }.build()
        checklistTabletCache = v
        return v
    }

/**
 * Null until the first read, and never cleared afterwards, so the vector is built at most once
 * unless two first reads overlap.
 */
private var checklistTabletCache: ImageVector? = null
