/*
 * Builds a 16 by 16 black vector image on the first read of this extension property, stores it in
 * a file-private variable, and returns that same instance on every later read. The image is one
 * path made of four closed subpaths, drawn inside a group that is clipped to the full viewport
 * square.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Crop: ImageVector
    get() {
        // The builder runs only while the backing field is null, which means only on the first
        // read.
        if (_Crop != null) {
            return _Crop!!
        }
        // The default size in dp and the viewport size in units are both 16, so at the default
        // size one path unit maps to one dp.
        _Crop = ImageVector.Builder(
            name = "Small.Crop",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The clip bounds drawing to the square traced below. Every coordinate in the path
            // lies between 0.966 and 15.193, so the clip cuts nothing at the default geometry.
            group(
                clipPathData = PathBuilder().apply {
                    // Traces the square with relative moves from (0,0): right 16, down 16, left
                    // 16, then it closes back to the origin.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes
            ) {
                // The four subpaths do not overlap each other, so the NonZero fill type does not
                // change what gets filled here.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.NonZero
                ) {
                    // First subpath: a short vertical capsule at x 11.148–12.648, y 13.057–15.193,
                    // with rounded ends of radius 0.75.
                    moveTo(11.898f, 13.057f)
                    curveTo(12.311f, 13.057f, 12.647f, 13.393f, 12.648f, 13.807f)
                    verticalLineTo(14.443f)
                    curveTo(12.648f, 14.857f, 12.311f, 15.193f, 11.898f, 15.193f)
                    curveTo(11.483f, 15.193f, 11.148f, 14.858f, 11.148f, 14.443f)
                    verticalLineTo(13.807f)
                    curveTo(11.148f, 13.393f, 11.483f, 13.057f, 11.898f, 13.057f)
                    close()
                    // Second subpath: a vertical bar at x 3.511–5.011 runs down from y 5.421. It
                    // turns at a rounded corner, curving from (3.511,10.626) to (5.533,12.648),
                    // into a horizontal bar at y 11.148–12.648 that reaches x 15.192.
                    moveTo(4.261f, 5.421f)
                    curveTo(4.675f, 5.421f, 5.011f, 5.757f, 5.011f, 6.171f)
                    verticalLineTo(10.626f)
                    curveTo(5.011f, 10.914f, 5.245f, 11.148f, 5.533f, 11.148f)
                    horizontalLineTo(14.442f)
                    curveTo(14.857f, 11.148f, 15.192f, 11.484f, 15.192f, 11.898f)
                    curveTo(15.192f, 12.312f, 14.856f, 12.648f, 14.442f, 12.648f)
                    horizontalLineTo(5.533f)
                    curveTo(4.416f, 12.648f, 3.511f, 11.743f, 3.511f, 10.626f)
                    verticalLineTo(6.171f)
                    curveTo(3.511f, 5.757f, 3.847f, 5.421f, 4.261f, 5.421f)
                    close()
                    // Third subpath: the point-mirrored L. A horizontal bar at y 3.512–5.012 runs
                    // right from x 0.966, then turns down into a bar at x 11.148–12.648 that ends
                    // at y 10.739.
                    moveTo(10.625f, 3.512f)
                    curveTo(11.742f, 3.512f, 12.647f, 4.417f, 12.648f, 5.534f)
                    verticalLineTo(9.989f)
                    curveTo(12.647f, 10.403f, 12.311f, 10.739f, 11.898f, 10.739f)
                    curveTo(11.483f, 10.739f, 11.148f, 10.403f, 11.148f, 9.989f)
                    verticalLineTo(5.534f)
                    curveTo(11.147f, 5.246f, 10.913f, 5.012f, 10.625f, 5.012f)
                    horizontalLineTo(1.716f)
                    curveTo(1.302f, 5.012f, 0.966f, 4.676f, 0.966f, 4.262f)
                    curveTo(0.966f, 3.848f, 1.302f, 3.512f, 1.716f, 3.512f)
                    horizontalLineTo(10.625f)
                    close()
                    // Fourth subpath: a capsule at x 3.511–5.011, y 0.966–3.103. It ends 0.409
                    // units above the top bar of the third subpath.
                    moveTo(4.261f, 0.966f)
                    curveTo(4.675f, 0.966f, 5.01f, 1.302f, 5.011f, 1.716f)
                    verticalLineTo(2.353f)
                    curveTo(5.011f, 2.767f, 4.675f, 3.103f, 4.261f, 3.103f)
                    curveTo(3.847f, 3.102f, 3.511f, 2.767f, 3.511f, 2.353f)
                    verticalLineTo(1.716f)
                    curveTo(3.511f, 1.302f, 3.847f, 0.966f, 4.261f, 0.966f)
                    close()
                }
            }
        }.build()

        // Once the builder has run, the field is non-null, so this assertion always succeeds.
        return _Crop!!
    }

/**
 * Backing cache for the getter. It is private to this file and is written only once, by the
 * getter.
 */
private var _Crop: ImageVector? = null
