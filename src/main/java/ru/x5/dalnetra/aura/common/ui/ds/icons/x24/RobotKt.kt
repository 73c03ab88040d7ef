/*
 * Builds a 24 by 24 vector icon once from a single even-odd black path, then returns the cached
 * ImageVector on every later read. The path has five subpaths: an outer outline with a bump on top
 * and bulges at the sides, a rectangular hole, two dots and a rounded bar.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * File-private cache, separate from the one for Robot1. It is null until the first read and is
 * filled by also.
 */
private var _robot: ImageVector? = null

val HaloIcons.X24.Robot: ImageVector
    get() {
        val cached = _robot
        // When the cache is already set, the getter skips the builder and returns the same
        // instance.
        if (cached != null) return cached

        return ImageVector.Builder(
            name = "Medium.Robot",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling cuts the inner rectangle out of the outline and fills the dots and
            // bar again inside it.
            path(
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer outline. It starts where the top bump meets the top edge and runs
                // counter-clockwise, with radius-4 corners such as (7,4) to (3,8).
                moveTo(9.171f, 4f)
                horizontalLineTo(7f)
                curveTo(4.791f, 4f, 3f, 5.791f, 3f, 8f)
                verticalLineTo(10.171f)
                // Left bulge: two curves out to x=1 at y=13, symmetric between y≈10.171 and
                // y≈15.829.
                curveTo(1.835f, 10.583f, 1f, 11.694f, 1f, 13f)
                curveTo(1f, 14.306f, 1.835f, 15.417f, 3f, 15.829f)
                verticalLineTo(18f)
                curveTo(3f, 20.209f, 4.791f, 22f, 7f, 22f)
                horizontalLineTo(17f)
                curveTo(19.209f, 22f, 21f, 20.209f, 21f, 18f)
                verticalLineTo(15.829f)
                // Right bulge, a mirror of the left one reaching x=23.
                curveTo(22.165f, 15.417f, 23f, 14.306f, 23f, 13f)
                curveTo(23f, 11.694f, 22.165f, 10.583f, 21f, 10.171f)
                verticalLineTo(8f)
                curveTo(21f, 5.791f, 19.209f, 4f, 17f, 4f)
                horizontalLineTo(14.829f)
                // Top bump, closing the outline over x≈9.171 to 14.829 and peaking at y=2.
                curveTo(14.417f, 2.835f, 13.306f, 2f, 12f, 2f)
                curveTo(10.694f, 2f, 9.583f, 2.835f, 9.171f, 4f)
                close()
                // Hole from (5,6) to (19,20) with radius-2 corners, leaving a frame 2 units thick.
                moveTo(7f, 6f)
                curveTo(5.895f, 6f, 5f, 6.895f, 5f, 8f)
                verticalLineTo(18f)
                curveTo(5f, 19.105f, 5.895f, 20f, 7f, 20f)
                horizontalLineTo(17f)
                curveTo(18.105f, 20f, 19f, 19.105f, 19f, 18f)
                verticalLineTo(8f)
                curveTo(19f, 6.895f, 18.105f, 6f, 17f, 6f)
                horizontalLineTo(7f)
                close()
                // Dots of radius 1.5 centred at (8.5,10.5) and (15.5,10.5).
                moveTo(10f, 10.5f)
                curveTo(10f, 11.328f, 9.328f, 12f, 8.5f, 12f)
                curveTo(7.672f, 12f, 7f, 11.328f, 7f, 10.5f)
                curveTo(7f, 9.672f, 7.672f, 9f, 8.5f, 9f)
                curveTo(9.328f, 9f, 10f, 9.672f, 10f, 10.5f)
                close()
                moveTo(17f, 10.5f)
                curveTo(17f, 11.328f, 16.328f, 12f, 15.5f, 12f)
                curveTo(14.672f, 12f, 14f, 11.328f, 14f, 10.5f)
                curveTo(14f, 9.672f, 14.672f, 9f, 15.5f, 9f)
                curveTo(16.328f, 9f, 17f, 9.672f, 17f, 10.5f)
                close()
                // Bar from x=8 to x=16 between y=16 and y=18, with radius-1 round ends.
                moveTo(9f, 16f)
                curveTo(8.448f, 16f, 8f, 16.448f, 8f, 17f)
                curveTo(8f, 17.552f, 8.448f, 18f, 9f, 18f)
                horizontalLineTo(15f)
                curveTo(15.552f, 18f, 16f, 17.552f, 16f, 17f)
                curveTo(16f, 16.448f, 15.552f, 16f, 15f, 16f)
                horizontalLineTo(9f)
                close()
            }
        }.build().also { _robot = it }
    }
