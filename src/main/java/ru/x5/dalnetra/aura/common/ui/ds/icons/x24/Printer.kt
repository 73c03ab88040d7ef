/*
 * Defines a 24 by 24 vector icon as an extension property on HaloIcons.X24 and keeps the built
 * instance in a file-private field. The getter returns the stored vector when there is one.
 * Otherwise it builds an ImageVector from one even-odd black path made of four closed subpaths,
 * then stores and returns it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the getter first builds the icon; after that it holds the built vector and the shown
 * code never clears it.
 */
private var cachedPrinter: ImageVector? = null

public val HaloIcons.X24.Printer: ImageVector
    get() {
        // Later reads return the stored vector, so the path commands below are not rerun.
        if (cachedPrinter != null) {
            return cachedPrinter!!
        }

        cachedPrinter =
            kotlin.run {
                // Default size and viewport are both 24, so one path unit is 1dp at default size,
                // and a 48dp draw doubles every coordinate.
                ImageVector.Builder(
                    name = "Medium.Printer",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                ).apply {
                    // The stroke is null, so the stroke width, cap, join and miter values have no
                    // visible effect. EvenOdd makes any area enclosed by an even number of
                    // subpaths a hole.
                    path(
                        fill = SolidColor(Color(0xFF000000)),
                        fillAlpha = 1.0f,
                        stroke = null,
                        strokeAlpha = 1.0f,
                        strokeLineWidth = 0.0f,
                        strokeLineCap = DefaultStrokeLineCap,
                        strokeLineJoin = DefaultStrokeLineJoin,
                        strokeLineMiter = 4.0f,
                        pathFillType = PathFillType.EvenOdd
                    ) {
                        // Outer contour spanning x 1 to 23 and y 1 to 23. Each curveTo rounds a
                        // corner with a cubic quarter circle whose control points sit 0.552 of the
                        // radius from the corner ends: radius 1 gives (5,2) to (5,1.448), and
                        // radius 2 gives (21,9) to (22.105,9).
                        moveTo(5.0f, 2.0f)
                        curveTo(5.0f, 1.448f, 5.448f, 1.0f, 6.0f, 1.0f)
                        horizontalLineTo(18.0f)
                        curveTo(18.552f, 1.0f, 19.0f, 1.448f, 19.0f, 2.0f)
                        verticalLineTo(9.0f)
                        horizontalLineTo(21.0f)
                        curveTo(22.105f, 9.0f, 23.0f, 9.895f, 23.0f, 11.0f)
                        verticalLineTo(18.0f)
                        curveTo(23.0f, 19.105f, 22.105f, 20.0f, 21.0f, 20.0f)
                        horizontalLineTo(19.0f)
                        verticalLineTo(22.0f)
                        curveTo(19.0f, 22.552f, 18.552f, 23.0f, 18.0f, 23.0f)
                        horizontalLineTo(6.0f)
                        curveTo(5.448f, 23.0f, 5.0f, 22.552f, 5.0f, 22.0f)
                        verticalLineTo(20.0f)
                        horizontalLineTo(3.0f)
                        curveTo(1.895f, 20.0f, 1.0f, 19.105f, 1.0f, 18.0f)
                        verticalLineTo(11.0f)
                        curveTo(1.0f, 9.895f, 1.895f, 9.0f, 3.0f, 9.0f)
                        horizontalLineTo(5.0f)
                        verticalLineTo(2.0f)
                        close()
                        // This subpath lies inside the outer contour, so it is cut out. The hole
                        // is the band y 11 to 14 plus side strips down to y 18, and the radius-1
                        // tabs at x 4 and 20 and the block from x 5 to 19 below y 14 stay filled.
                        moveTo(6.0f, 11.0f)
                        horizontalLineTo(3.0f)
                        verticalLineTo(18.0f)
                        horizontalLineTo(5.0f)
                        verticalLineTo(16.0f)
                        curveTo(4.448f, 16.0f, 4.0f, 15.552f, 4.0f, 15.0f)
                        curveTo(4.0f, 14.448f, 4.448f, 14.0f, 5.0f, 14.0f)
                        horizontalLineTo(6.0f)
                        horizontalLineTo(18.0f)
                        horizontalLineTo(19.0f)
                        curveTo(19.552f, 14.0f, 20.0f, 14.448f, 20.0f, 15.0f)
                        curveTo(20.0f, 15.552f, 19.552f, 16.0f, 19.0f, 16.0f)
                        verticalLineTo(18.0f)
                        horizontalLineTo(21.0f)
                        verticalLineTo(11.0f)
                        horizontalLineTo(18.0f)
                        horizontalLineTo(6.0f)
                        close()
                        // Rectangle x 7 to 17, y 3 to 9, inside the outer contour's upper part, so
                        // it becomes a hole.
                        moveTo(17.0f, 9.0f)
                        horizontalLineTo(7.0f)
                        verticalLineTo(3.0f)
                        horizontalLineTo(17.0f)
                        verticalLineTo(9.0f)
                        close()
                        // Rectangle x 7 to 17, y 16 to 21, inside the filled block below y 14, so
                        // it also becomes a hole.
                        moveTo(17.0f, 19.0f)
                        verticalLineTo(16.0f)
                        horizontalLineTo(7.0f)
                        verticalLineTo(19.0f)
                        verticalLineTo(21.0f)
                        horizontalLineTo(17.0f)
                        verticalLineTo(19.0f)
                        close()
                    }
                }.build()
            }

        return cachedPrinter!!
    }
