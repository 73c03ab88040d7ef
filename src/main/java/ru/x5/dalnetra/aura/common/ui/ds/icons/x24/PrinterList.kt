/*
 * Builds and caches a 24 by 24 vector icon on HaloIcons.X24. A file-private field is checked
 * first, and only when it is null is an ImageVector built from one even-odd black path of five
 * closed subpaths, stored and returned.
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
 * Null until the first read builds the icon, then holds that vector for every later read.
 */
private var cachedPrinterList: ImageVector? = null

public val HaloIcons.X24.PrinterList: ImageVector
    get() {
        // Later reads return the stored vector, so the path commands below are not rerun.
        if (cachedPrinterList != null) {
            return cachedPrinterList!!
        }

        cachedPrinterList =
            kotlin.run {
                // A 24-unit viewport at a 24dp default size gives 1dp per unit, and drawing larger
                // scales every coordinate by the same factor.
                ImageVector.Builder(
                    name = "Medium.PrinterList",
                    defaultWidth = 24.0.dp,
                    defaultHeight = 24.0.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f
                ).apply {
                    // Opaque black fill with no stroke, so the stroke settings have no visible
                    // effect. EvenOdd turns any area enclosed by an even number of subpaths into a
                    // hole.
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
                        // A single contour traces both the outer edge (y 1, x 19, x 23, y 23, x 1)
                        // and the inner edge (y 3, x 17, y 11, x 21, y 18) of a frame about 2
                        // units thick. Because the frame area is enclosed once, it is filled
                        // without relying on a hole. Its three free ends, at (9,1)-(9,3),
                        // (11,9)-(11,11) and (3,13)-(1,13), get radius-1 half-round caps.
                        moveTo(9.0f, 1.0f)
                        curveTo(8.448f, 1.0f, 8.0f, 1.448f, 8.0f, 2.0f)
                        curveTo(8.0f, 2.552f, 8.448f, 3.0f, 9.0f, 3.0f)
                        horizontalLineTo(17.0f)
                        verticalLineTo(9.0f)
                        horizontalLineTo(11.0f)
                        curveTo(10.448f, 9.0f, 10.0f, 9.448f, 10.0f, 10.0f)
                        curveTo(10.0f, 10.552f, 10.448f, 11.0f, 11.0f, 11.0f)
                        horizontalLineTo(18.0f)
                        horizontalLineTo(21.0f)
                        verticalLineTo(18.0f)
                        horizontalLineTo(19.0f)
                        verticalLineTo(16.0f)
                        curveTo(19.552f, 16.0f, 20.0f, 15.552f, 20.0f, 15.0f)
                        curveTo(20.0f, 14.448f, 19.552f, 14.0f, 19.0f, 14.0f)
                        // The lines to 18, 6 and 5 are collinear and only split the edge at y 14.
                        // With the radius-1 tabs at x 4 and 20, that edge bounds a filled block
                        // from x 5 to 19 below y 14.
                        horizontalLineTo(18.0f)
                        horizontalLineTo(6.0f)
                        horizontalLineTo(5.0f)
                        curveTo(4.448f, 14.0f, 4.0f, 14.448f, 4.0f, 15.0f)
                        curveTo(4.0f, 15.552f, 4.448f, 16.0f, 5.0f, 16.0f)
                        verticalLineTo(18.0f)
                        horizontalLineTo(3.0f)
                        verticalLineTo(13.0f)
                        curveTo(3.0f, 12.448f, 2.552f, 12.0f, 2.0f, 12.0f)
                        curveTo(1.448f, 12.0f, 1.0f, 12.448f, 1.0f, 13.0f)
                        verticalLineTo(18.0f)
                        curveTo(1.0f, 19.105f, 1.895f, 20.0f, 3.0f, 20.0f)
                        horizontalLineTo(5.0f)
                        verticalLineTo(22.0f)
                        curveTo(5.0f, 22.552f, 5.448f, 23.0f, 6.0f, 23.0f)
                        horizontalLineTo(18.0f)
                        curveTo(18.552f, 23.0f, 19.0f, 22.552f, 19.0f, 22.0f)
                        verticalLineTo(20.0f)
                        horizontalLineTo(21.0f)
                        curveTo(22.105f, 20.0f, 23.0f, 19.105f, 23.0f, 18.0f)
                        verticalLineTo(11.0f)
                        curveTo(23.0f, 9.895f, 22.105f, 9.0f, 21.0f, 9.0f)
                        horizontalLineTo(19.0f)
                        verticalLineTo(2.0f)
                        curveTo(19.0f, 1.448f, 18.552f, 1.0f, 18.0f, 1.0f)
                        horizontalLineTo(9.0f)
                        close()
                        // Rectangle x 7 to 17, y 16 to 21, inside that filled block, so EvenOdd
                        // cuts it out.
                        moveTo(17.0f, 16.0f)
                        verticalLineTo(19.0f)
                        verticalLineTo(21.0f)
                        horizontalLineTo(7.0f)
                        verticalLineTo(19.0f)
                        verticalLineTo(16.0f)
                        horizontalLineTo(17.0f)
                        close()
                        // Three separate pills of height 2 with radius-1 round ends, starting at x
                        // 0: y 2 to 4 with width 6, y 5 to 7 with width 4, and y 8 to 10 with
                        // width 8. They lie outside the frame, so each is enclosed once and
                        // filled.
                        moveTo(1.0f, 2.0f)
                        curveTo(0.448f, 2.0f, 0.0f, 2.448f, 0.0f, 3.0f)
                        curveTo(0.0f, 3.552f, 0.448f, 4.0f, 1.0f, 4.0f)
                        horizontalLineTo(5.0f)
                        curveTo(5.552f, 4.0f, 6.0f, 3.552f, 6.0f, 3.0f)
                        curveTo(6.0f, 2.448f, 5.552f, 2.0f, 5.0f, 2.0f)
                        horizontalLineTo(1.0f)
                        close()
                        moveTo(1.0f, 5.0f)
                        curveTo(0.448f, 5.0f, 0.0f, 5.448f, 0.0f, 6.0f)
                        curveTo(0.0f, 6.552f, 0.448f, 7.0f, 1.0f, 7.0f)
                        horizontalLineTo(3.0f)
                        curveTo(3.552f, 7.0f, 4.0f, 6.552f, 4.0f, 6.0f)
                        curveTo(4.0f, 5.448f, 3.552f, 5.0f, 3.0f, 5.0f)
                        // Because y stays at 5, this lineTo acts as a horizontal line back to the
                        // pill's start.
                        lineTo(1.0f, 5.0f)
                        close()
                        moveTo(0.0f, 9.0f)
                        curveTo(0.0f, 8.448f, 0.448f, 8.0f, 1.0f, 8.0f)
                        horizontalLineTo(7.0f)
                        curveTo(7.552f, 8.0f, 8.0f, 8.448f, 8.0f, 9.0f)
                        curveTo(8.0f, 9.552f, 7.552f, 10.0f, 7.0f, 10.0f)
                        lineTo(1.0f, 10.0f)
                        curveTo(0.448f, 10.0f, 0.0f, 9.552f, 0.0f, 9.0f)
                        close()
                    }
                }.build()
            }

        // Not null here, because the branch above has just assigned the field.
        return cachedPrinterList!!
    }
