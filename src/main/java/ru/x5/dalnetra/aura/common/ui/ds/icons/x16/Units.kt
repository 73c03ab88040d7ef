/*
 * Defines a 16 by 16 dp vector icon on HaloIcons.X16 that is built once on first read and then
 * cached in a file-private field. Its one path draws a two by two grid of rounded squares. Three
 * squares are outlines and one is solid. The outlines come from pairing an outer rounded square
 * with an inner rectangle subpath: under the even-odd fill rule, points inside both are not
 * painted, so each inner rectangle shows as a hole. The bottom-right square has no inner subpath,
 * so it fills solid.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.Units: ImageVector
    get() {
        // Returns the cached instance, so the path below is built at most once per non-null state
        // of the field.
        if (_Units != null) return _Units!!

        _Units = ImageVector.Builder(
            name = "Small.Units",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f
        ).apply {
            // Even-odd fill counts how many subpaths enclose a point, and odd counts are painted.
            // The ring area is inside one subpath, and the hole is inside two.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top-left outer square, spanning 2 to 7.426 on both axes with corner radius 0.74.
                moveTo(6.686f, 2.0f)
                curveTo(7.094f, 2.0f, 7.426f, 2.332f, 7.426f, 2.74f)
                verticalLineTo(6.686f)
                curveTo(7.426f, 7.094f, 7.094f, 7.426f, 6.686f, 7.426f)
                horizontalLineTo(2.74f)
                curveTo(2.332f, 7.426f, 2.0f, 7.094f, 2.0f, 6.686f)
                verticalLineTo(2.74f)
                curveTo(2.0f, 2.332f, 2.332f, 2.0f, 2.74f, 2.0f)
                horizontalLineTo(6.686f)
                close()
                // The inner rectangle runs from 3.48 to 5.946. This leaves a border 1.48 units
                // wide (3.48 minus 2.0) on each side.
                moveTo(3.48f, 5.946f)
                horizontalLineTo(5.946f)
                verticalLineTo(3.48f)
                horizontalLineTo(3.48f)
                verticalLineTo(5.946f)
                close()
                // Bottom-left outer square, spanning y 8.575 to 14.001, with the same size and
                // corners as the top-left one.
                moveTo(7.426f, 9.316f)
                curveTo(7.426f, 8.907f, 7.094f, 8.575f, 6.686f, 8.575f)
                horizontalLineTo(2.74f)
                curveTo(2.332f, 8.575f, 2.0f, 8.907f, 2.0f, 9.316f)
                verticalLineTo(13.261f)
                curveTo(2.0f, 13.67f, 2.332f, 14.001f, 2.74f, 14.001f)
                horizontalLineTo(6.686f)
                curveTo(7.094f, 14.001f, 7.426f, 13.67f, 7.426f, 13.261f)
                verticalLineTo(9.316f)
                close()
                // The hole for the bottom-left square, inset by the same 1.48 on every side.
                moveTo(5.946f, 12.522f)
                horizontalLineTo(3.48f)
                verticalLineTo(10.056f)
                horizontalLineTo(5.946f)
                verticalLineTo(12.522f)
                close()
                // Bottom-right square, spanning 8.658 to 13.919. It is 5.261 wide against 5.426
                // for the others, and has corner radius 0.658. With no inner subpath, it fills
                // solid.
                moveTo(9.316f, 8.658f)
                curveTo(8.953f, 8.658f, 8.658f, 8.953f, 8.658f, 9.316f)
                verticalLineTo(13.261f)
                curveTo(8.658f, 13.624f, 8.953f, 13.919f, 9.316f, 13.919f)
                horizontalLineTo(13.261f)
                curveTo(13.624f, 13.919f, 13.919f, 13.624f, 13.919f, 13.261f)
                verticalLineTo(9.316f)
                curveTo(13.919f, 8.953f, 13.624f, 8.658f, 13.261f, 8.658f)
                horizontalLineTo(9.316f)
                close()
                // Top-right outer square, spanning x 8.576 to 14.001 and y 2 to 7.426.
                moveTo(14.001f, 2.74f)
                curveTo(14.001f, 2.332f, 13.67f, 2.0f, 13.261f, 2.0f)
                horizontalLineTo(9.316f)
                curveTo(8.907f, 2.0f, 8.576f, 2.332f, 8.576f, 2.74f)
                verticalLineTo(6.686f)
                curveTo(8.576f, 7.094f, 8.907f, 7.426f, 9.316f, 7.426f)
                horizontalLineTo(13.261f)
                curveTo(13.67f, 7.426f, 14.001f, 7.094f, 14.001f, 6.686f)
                verticalLineTo(2.74f)
                close()
                // The hole for the top-right square, spanning x 10.056 to 12.522. That is the same
                // 1.48 inset as before.
                moveTo(12.522f, 5.946f)
                horizontalLineTo(10.056f)
                verticalLineTo(3.48f)
                horizontalLineTo(12.522f)
                verticalLineTo(5.946f)
                close()
            }
        }.build()

        return _Units!!
    }

// Lazily built and cached icon instance
private var _Units: ImageVector? = null
