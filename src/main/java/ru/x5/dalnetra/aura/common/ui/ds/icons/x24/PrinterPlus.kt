/*
 * Builds a 24×24 printer-with-plus vector icon on first access and hands back the same instance
 * afterwards, using the file-private cachedPrinterPlus as its only shared state. The getter checks
 * the cache, otherwise assembles one black path of three closed subpaths and stores the result
 * before returning it. Because the fill rule is EvenOdd, a subpath drawn inside another becomes a
 * hole rather than a second layer of paint.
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
 * M/Printer/Plus — принтер с плюсом, 24×24.
 *
 * Built once and cached; drawn with a black EvenOdd fill.
 */
val HaloIcons.X24.PrinterPlus: ImageVector
    get() {
        // Any non-null cached value short-circuits the build, so edits to the path data below only
        // show up once the cache is null.
        if (cachedPrinterPlus != null) return cachedPrinterPlus!!
        val icon = ImageVector
            .Builder(
                name = "Medium.PrinterPlus",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // All three subpaths share this single path call, which is what lets EvenOdd cut
                // the paper rectangle out of the body.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Plus sign in the top-left corner.
                    moveTo(5f, 11f)
                    // Corners are quarter-circles of radius 1 approximated by cubic Béziers.
                    // Control points sit 0.552 from the corner point, for example 4.448 = 5 −
                    // 0.552.
                    curveTo(4.448f, 11f, 4f, 10.552f, 4f, 10f)
                    verticalLineTo(7f)
                    horizontalLineTo(1f)
                    curveTo(0.448f, 7f, 0f, 6.552f, 0f, 6f)
                    curveTo(0f, 5.448f, 0.448f, 5f, 1f, 5f)
                    horizontalLineTo(4f)
                    verticalLineTo(2f)
                    curveTo(4f, 1.448f, 4.448f, 1f, 5f, 1f)
                    curveTo(5.552f, 1f, 6f, 1.448f, 6f, 2f)
                    verticalLineTo(5f)
                    horizontalLineTo(9f)
                    curveTo(9.552f, 5f, 10f, 5.448f, 10f, 6f)
                    curveTo(10f, 6.552f, 9.552f, 7f, 9f, 7f)
                    horizontalLineTo(6f)
                    verticalLineTo(10f)
                    curveTo(6f, 10.552f, 5.552f, 11f, 5f, 11f)
                    close()

                    // Printer body outline.
                    moveTo(9.5f, 1f)
                    curveTo(8.948f, 1f, 8.5f, 1.448f, 8.5f, 2f)
                    curveTo(8.5f, 2.552f, 8.948f, 3f, 9.5f, 3f)
                    horizontalLineTo(17f)
                    // Traces the inner edge of the sheet sticking out of the top, from (17,3) down
                    // to (17,9) and back left toward x=10.
                    verticalLineTo(9f)
                    horizontalLineTo(10f)
                    curveTo(9.448f, 9f, 9f, 9.448f, 9f, 10f)
                    curveTo(9f, 10.552f, 9.448f, 11f, 10f, 11f)
                    horizontalLineTo(18f)
                    // Runs along y=11 to the right edge at x=21 in two collinear steps, 10→18 then
                    // 18→21.
                    horizontalLineTo(21f)
                    // From here the outline dips into a slot between y=14 and y=16 and forms the
                    // legs at x=5 and x=19.
                    verticalLineTo(18f)
                    horizontalLineTo(19f)
                    verticalLineTo(16f)
                    curveTo(19.552f, 16f, 20f, 15.552f, 20f, 15f)
                    curveTo(20f, 14.448f, 19.552f, 14f, 19f, 14f)
                    horizontalLineTo(18f)
                    horizontalLineTo(6f)
                    horizontalLineTo(5f)
                    curveTo(4.448f, 14f, 4f, 14.448f, 4f, 15f)
                    curveTo(4f, 15.552f, 4.448f, 16f, 5f, 16f)
                    verticalLineTo(18f)
                    horizontalLineTo(3f)
                    verticalLineTo(12.5f)
                    curveTo(3f, 11.948f, 2.552f, 11.5f, 2f, 11.5f)
                    curveTo(1.448f, 11.5f, 1f, 11.948f, 1f, 12.5f)
                    verticalLineTo(18f)
                    // The bottom corners use radius 2. The control offset is 1.105, about 2 ×
                    // 0.552.
                    curveTo(1f, 19.105f, 1.895f, 20f, 3f, 20f)
                    horizontalLineTo(5f)
                    verticalLineTo(22f)
                    curveTo(5f, 22.552f, 5.448f, 23f, 6f, 23f)
                    horizontalLineTo(18f)
                    curveTo(18.552f, 23f, 19f, 22.552f, 19f, 22f)
                    verticalLineTo(20f)
                    horizontalLineTo(21f)
                    curveTo(22.105f, 20f, 23f, 19.105f, 23f, 18f)
                    verticalLineTo(11f)
                    curveTo(23f, 9.895f, 22.105f, 9f, 21f, 9f)
                    horizontalLineTo(19f)
                    verticalLineTo(2f)
                    curveTo(19f, 1.448f, 18.552f, 1f, 18f, 1f)
                    horizontalLineTo(9.5f)
                    close()

                    // Output paper area, cut out of the body.
                    moveTo(17f, 16f)
                    // The rectangle spans x 7–17 and y 16–21 and lies inside the body, so EvenOdd
                    // leaves it unfilled.
                    verticalLineTo(19f)
                    verticalLineTo(21f)
                    horizontalLineTo(7f)
                    verticalLineTo(19f)
                    verticalLineTo(16f)
                    horizontalLineTo(17f)
                    close()
                }
            }.build()
        // Stores the built vector so that later reads return this same object.
        cachedPrinterPlus = icon
        return icon
    }

/**
 * Stays null until the getter first runs, and nothing else in this file writes to it.
 */
private var cachedPrinterPlus: ImageVector? = null
