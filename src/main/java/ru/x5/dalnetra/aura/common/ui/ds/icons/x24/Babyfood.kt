/*
 * Provides a 24 by 24 dp icon on HaloIcons.X24, built on first read and cached in a private
 * variable for every later read. The builder emits one black even-odd path made of an outer
 * silhouette and three inner contours. Each inner contour lies once inside the silhouette, so it
 * is cut out as a hole. What stays drawn is the 2-unit wall left between the silhouette and those
 * holes.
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
 * Null until the getter first runs; after that it keeps the one built ImageVector.
 */
private var cachedBabyfood: ImageVector? = null

/** Баночка детского питания */
val HaloIcons.X24.Babyfood: ImageVector
    get() {
        val current = cachedBabyfood
        // A non-null cache ends the getter here, so the path is built once.
        if (current != null) return current

        return ImageVector.Builder(
            name = "Medium.Babyfood",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f
        ).apply {
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // The outer silhouette spans x 5 to 19 and y 1 to 23. It has a knob of radius 3 on
                // top, since 1.657 is 0.552 × 3, then widens at y 5 and again from y 8.764 to y
                // 11, and ends in radius-3 bottom corners.
                moveTo(12.000f, 1.000f)
                curveTo(10.343f, 1.000f, 9.000f, 2.343f, 9.000f, 4.000f)
                verticalLineTo(5.000f)
                curveTo(7.343f, 5.000f, 6.000f, 6.343f, 6.000f, 8.000f)
                verticalLineTo(8.764f)
                curveTo(5.386f, 9.313f, 5.000f, 10.111f, 5.000f, 11.000f)
                verticalLineTo(20.000f)
                curveTo(5.000f, 21.657f, 6.343f, 23.000f, 8.000f, 23.000f)
                horizontalLineTo(16.000f)
                curveTo(17.657f, 23.000f, 19.000f, 21.657f, 19.000f, 20.000f)
                verticalLineTo(11.000f)
                curveTo(19.000f, 10.111f, 18.614f, 9.313f, 18.000f, 8.764f)
                verticalLineTo(8.000f)
                curveTo(18.000f, 6.343f, 16.657f, 5.000f, 15.000f, 5.000f)
                verticalLineTo(4.000f)
                curveTo(15.000f, 2.343f, 13.657f, 1.000f, 12.000f, 1.000f)
                close()

                // This hole runs from x 11 to 13 and y 3 to 5 with a rounded top, leaving a 2-unit
                // wall inside the knob, which spans x 9 to 15.
                moveTo(13.000f, 5.000f)
                verticalLineTo(4.000f)
                curveTo(13.000f, 3.448f, 12.552f, 3.000f, 12.000f, 3.000f)
                curveTo(11.448f, 3.000f, 11.000f, 3.448f, 11.000f, 4.000f)
                verticalLineTo(5.000f)
                horizontalLineTo(13.000f)
                close()

                // A thin hole from y 7 to 8 between x 8 and 16; only its top corners are rounded,
                // with radius 1.
                moveTo(15.000f, 7.000f)
                curveTo(15.552f, 7.000f, 16.000f, 7.448f, 16.000f, 8.000f)
                horizontalLineTo(8.000f)
                curveTo(8.000f, 7.448f, 8.448f, 7.000f, 9.000f, 7.000f)
                horizontalLineTo(15.000f)
                close()

                // The main hole spans x 7 to 17 and y 10 to 21, so the side and bottom walls are 2
                // units thick. Its left edge detours inward three times, leaving three filled
                // tabs.
                moveTo(7.000f, 11.000f)
                curveTo(7.000f, 10.448f, 7.448f, 10.000f, 8.000f, 10.000f)
                horizontalLineTo(16.000f)
                curveTo(16.552f, 10.000f, 17.000f, 10.448f, 17.000f, 11.000f)
                verticalLineTo(20.000f)
                curveTo(17.000f, 20.552f, 16.552f, 21.000f, 16.000f, 21.000f)
                horizontalLineTo(8.000f)
                curveTo(7.448f, 21.000f, 7.000f, 20.552f, 7.000f, 20.000f)
                // The lowest tab covers y 17.25 to 18.75 and reaches x 10, 3 units in from the
                // wall. Its round end has radius 0.75, since 0.414 is 0.552 × 0.75.
                verticalLineTo(18.750f)
                horizontalLineTo(10.000f)
                curveTo(10.414f, 18.750f, 10.750f, 18.414f, 10.750f, 18.000f)
                curveTo(10.750f, 17.586f, 10.414f, 17.250f, 10.000f, 17.250f)
                horizontalLineTo(7.000f)
                // The middle tab, from y 14.25 to 15.75, is shorter and ends at x 9.
                verticalLineTo(15.750f)
                horizontalLineTo(9.000f)
                curveTo(9.414f, 15.750f, 9.750f, 15.414f, 9.750f, 15.000f)
                curveTo(9.750f, 14.586f, 9.414f, 14.250f, 9.000f, 14.250f)
                horizontalLineTo(7.000f)
                // The top tab reaches x 10 like the lowest one. The edge then rises to y 11, where
                // the contour began, which closes the hole.
                verticalLineTo(12.750f)
                horizontalLineTo(10.000f)
                curveTo(10.414f, 12.750f, 10.750f, 12.414f, 10.750f, 12.000f)
                curveTo(10.750f, 11.586f, 10.414f, 11.250f, 10.000f, 11.250f)
                horizontalLineTo(7.000f)
                verticalLineTo(11.000f)
                close()
            }
        }.build().also { cachedBabyfood = it }
    }
