/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24 and shows it in an
 * IDE preview. On first read, the getter builds the ImageVector from one black, even-odd filled
 * path made of seven closed subpaths: four rounded corner brackets around three vertical rounded
 * bars. The getter stores the result in a file-private cache, so every later read returns that
 * same instance. The preview composable only reads the property inside the theme, so it goes
 * through the same build-once path as app code.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Holds the built vector after the first read of ScannerBarcode and is null until then. Only the
 * getter below writes it, and nothing resets it, so once built the path data stays fixed for the
 * life of the process.
 */
private var scannerBarcodeCache: ImageVector? = null

/**
 * Each read checks the cache first; on a miss it builds the vector, stores it and returns it.
 * Viewport and default size are both 24, so one path unit maps to one dp at default size, and a
 * caller that sets another size scales all coordinates evenly.
 */
val UnaIcons.x24.ScannerBarcode: ImageVector get() {
    // Returning early on a hit skips rebuilding the path, so repeated recompositions reuse one
    // ImageVector.
    scannerBarcodeCache?.let { return it }
    scannerBarcodeCache = ImageVector.Builder(
        name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerBarcode",
        viewportWidth = 24f,
        viewportHeight = 24f,
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
    ).apply {
        // The fill is opaque black with no stroke, so the shapes come only from filled outlines,
        // and the stroke parameters have no effect while stroke is null. Material3 Icon tints the
        // vector with its tint color by default, so this black shows only when tinting is turned
        // off. None of the seven subpaths overlap, so even-odd and nonzero filling give the same
        // result and the direction each subpath is traced does not matter.
        path(
            fill = SolidColor(
                value = Color(0xFF000000),
            ),
            fillAlpha = 1.0f,
            stroke = null,
            strokeAlpha = 1.0f,
            strokeLineWidth = 0.0f,
            strokeLineCap = DefaultStrokeLineCap,
            strokeLineJoin = DefaultStrokeLineJoin,
            strokeLineMiter = 4.0f,
            pathFillType = PathFillType.EvenOdd,
        ) {
            // Top-left bracket, traced as the outline of a 2-unit-wide stroke. The outer corner is
            // a radius-3 arc from (2,5) to (5,2) whose control points sit 1.65685 from the ends,
            // about 0.5523 times the radius, the usual cubic approximation of a quarter circle.
            // The horizontal arm runs to x 7 and ends in a radius-1 semicircle reaching x 8. The
            // inner corner is a radius-1 arc, and the vertical arm ends in a matching semicircle
            // reaching y 8.
            moveTo(
                x = 2.0f,
                y = 5.0f,
            )
            curveTo(
                x1 = 2.0f,
                y1 = 3.34315f,
                x2 = 3.34315f,
                y2 = 2.0f,
                x3 = 5.0f,
                y3 = 2.0f,
            )
            horizontalLineTo(
                x = 7.0f,
            )
            curveTo(
                x1 = 7.55228f,
                y1 = 2.0f,
                x2 = 8.0f,
                y2 = 2.44772f,
                x3 = 8.0f,
                y3 = 3.0f,
            )
            curveTo(
                x1 = 8.0f,
                y1 = 3.55228f,
                x2 = 7.55228f,
                y2 = 4.0f,
                x3 = 7.0f,
                y3 = 4.0f,
            )
            horizontalLineTo(
                x = 5.0f,
            )
            curveTo(
                x1 = 4.44772f,
                y1 = 4.0f,
                x2 = 4.0f,
                y2 = 4.44772f,
                x3 = 4.0f,
                y3 = 5.0f,
            )
            verticalLineTo(
                y = 7.0f,
            )
            curveTo(
                x1 = 4.0f,
                y1 = 7.55228f,
                x2 = 3.55228f,
                y2 = 8.0f,
                x3 = 3.0f,
                y3 = 8.0f,
            )
            curveTo(
                x1 = 2.44772f,
                y1 = 8.0f,
                x2 = 2.0f,
                y2 = 7.55228f,
                x3 = 2.0f,
                y3 = 7.0f,
            )
            verticalLineTo(
                y = 5.0f,
            )
            // Closing draws from (2,7) back to the start at (2,5) and ends this bracket before the
            // next moveTo starts a separate subpath.
            close()
            // Left bar: a 2-wide pill centred on x 8 that runs from y 7.00122 to 17.0012 with
            // radius-1 ends. The 0.44772 control offsets are again 0.55228 times radius 1. It is
            // traced clockwise from its top centre.
            moveTo(
                x = 8.0f,
                y = 7.00122f,
            )
            curveTo(
                x1 = 8.55228f,
                y1 = 7.00122f,
                x2 = 9.0f,
                y2 = 7.44894f,
                x3 = 9.0f,
                y3 = 8.00122f,
            )
            verticalLineTo(
                y = 16.0012f,
            )
            curveTo(
                x1 = 9.0f,
                y1 = 16.5535f,
                x2 = 8.55228f,
                y2 = 17.0012f,
                x3 = 8.0f,
                y3 = 17.0012f,
            )
            curveTo(
                x1 = 7.44772f,
                y1 = 17.0012f,
                x2 = 7.0f,
                y2 = 16.5535f,
                x3 = 7.0f,
                y3 = 16.0012f,
            )
            verticalLineTo(
                y = 8.00122f,
            )
            curveTo(
                x1 = 7.0f,
                y1 = 7.44894f,
                x2 = 7.44772f,
                y2 = 7.00122f,
                x3 = 8.0f,
                y3 = 7.00122f,
            )
            close()
            // Middle bar, the same pill shifted right by 4 units to centre on x 12, so the bars
            // sit 4 apart with 2-unit gaps between them.
            moveTo(
                x = 12.0f,
                y = 7.00122f,
            )
            curveTo(
                x1 = 12.5523f,
                y1 = 7.00122f,
                x2 = 13.0f,
                y2 = 7.44894f,
                x3 = 13.0f,
                y3 = 8.00122f,
            )
            verticalLineTo(
                y = 16.0012f,
            )
            curveTo(
                x1 = 13.0f,
                y1 = 16.5535f,
                x2 = 12.5523f,
                y2 = 17.0012f,
                x3 = 12.0f,
                y3 = 17.0012f,
            )
            curveTo(
                x1 = 11.4477f,
                y1 = 17.0012f,
                x2 = 11.0f,
                y2 = 16.5535f,
                x3 = 11.0f,
                y3 = 16.0012f,
            )
            verticalLineTo(
                y = 8.00122f,
            )
            curveTo(
                x1 = 11.0f,
                y1 = 7.44894f,
                x2 = 11.4477f,
                y2 = 7.00122f,
                x3 = 12.0f,
                y3 = 7.00122f,
            )
            close()
            // Right bar centred on x 16, again 4 units from the middle one. It is traced from its
            // right side and counterclockwise, but since no subpaths overlap, the reversed
            // direction changes nothing in the fill.
            moveTo(
                x = 17.0f,
                y = 8.00122f,
            )
            curveTo(
                x1 = 17.0f,
                y1 = 7.44894f,
                x2 = 16.5523f,
                y2 = 7.00122f,
                x3 = 16.0f,
                y3 = 7.00122f,
            )
            curveTo(
                x1 = 15.4477f,
                y1 = 7.00122f,
                x2 = 15.0f,
                y2 = 7.44894f,
                x3 = 15.0f,
                y3 = 8.00122f,
            )
            verticalLineTo(
                y = 16.0012f,
            )
            curveTo(
                x1 = 15.0f,
                y1 = 16.5535f,
                x2 = 15.4477f,
                y2 = 17.0012f,
                x3 = 16.0f,
                y3 = 17.0012f,
            )
            curveTo(
                x1 = 16.5523f,
                y1 = 17.0012f,
                x2 = 17.0f,
                y2 = 16.5535f,
                x3 = 17.0f,
                y3 = 16.0012f,
            )
            verticalLineTo(
                y = 8.00122f,
            )
            close()
            // Bottom-left bracket, the top-left one mirrored about y 12. It runs as an outer
            // radius-3 arc from (5,22) up to (2,19), a vertical arm to y 16 with a round end, an
            // inner radius-1 arc from (4,19) to (5,20), and a horizontal arm to x 8 with a round
            // end.
            moveTo(
                x = 5.0f,
                y = 22.0f,
            )
            curveTo(
                x1 = 3.34315f,
                y1 = 22.0f,
                x2 = 2.0f,
                y2 = 20.6569f,
                x3 = 2.0f,
                y3 = 19.0f,
            )
            verticalLineTo(
                y = 17.0f,
            )
            curveTo(
                x1 = 2.0f,
                y1 = 16.4477f,
                x2 = 2.44772f,
                y2 = 16.0f,
                x3 = 3.0f,
                y3 = 16.0f,
            )
            curveTo(
                x1 = 3.55228f,
                y1 = 16.0f,
                x2 = 4.0f,
                y2 = 16.4477f,
                x3 = 4.0f,
                y3 = 17.0f,
            )
            verticalLineTo(
                y = 19.0f,
            )
            curveTo(
                x1 = 4.0f,
                y1 = 19.5523f,
                x2 = 4.44772f,
                y2 = 20.0f,
                x3 = 5.0f,
                y3 = 20.0f,
            )
            horizontalLineTo(
                x = 7.0f,
            )
            curveTo(
                x1 = 7.55228f,
                y1 = 20.0f,
                x2 = 8.0f,
                y2 = 20.4477f,
                x3 = 8.0f,
                y3 = 21.0f,
            )
            curveTo(
                x1 = 8.0f,
                y1 = 21.5523f,
                x2 = 7.55228f,
                y2 = 22.0f,
                x3 = 7.0f,
                y3 = 22.0f,
            )
            horizontalLineTo(
                x = 5.0f,
            )
            close()
            // Top-right bracket, the top-left one mirrored about x 12, spanning x 16 to 22 and y 2
            // to 8.
            moveTo(
                x = 22.0f,
                y = 5.0f,
            )
            curveTo(
                x1 = 22.0f,
                y1 = 3.34315f,
                x2 = 20.6569f,
                y2 = 2.0f,
                x3 = 19.0f,
                y3 = 2.0f,
            )
            horizontalLineTo(
                x = 17.0f,
            )
            curveTo(
                x1 = 16.4477f,
                y1 = 2.0f,
                x2 = 16.0f,
                y2 = 2.44772f,
                x3 = 16.0f,
                y3 = 3.0f,
            )
            curveTo(
                x1 = 16.0f,
                y1 = 3.55228f,
                x2 = 16.4477f,
                y2 = 4.0f,
                x3 = 17.0f,
                y3 = 4.0f,
            )
            horizontalLineTo(
                x = 19.0f,
            )
            curveTo(
                x1 = 19.5523f,
                y1 = 4.0f,
                x2 = 20.0f,
                y2 = 4.44772f,
                x3 = 20.0f,
                y3 = 5.0f,
            )
            verticalLineTo(
                y = 7.0f,
            )
            curveTo(
                x1 = 20.0f,
                y1 = 7.55228f,
                x2 = 20.4477f,
                y2 = 8.0f,
                x3 = 21.0f,
                y3 = 8.0f,
            )
            curveTo(
                x1 = 21.5523f,
                y1 = 8.0f,
                x2 = 22.0f,
                y2 = 7.55228f,
                x3 = 22.0f,
                y3 = 7.0f,
            )
            verticalLineTo(
                y = 5.0f,
            )
            close()
            // Bottom-right bracket, mirrored on both axes and spanning x 16 to 22 and y 16 to 22.
            // Together the four brackets leave a 2-unit margin on every side of the 24-unit
            // viewport.
            moveTo(
                x = 19.0f,
                y = 22.0f,
            )
            curveTo(
                x1 = 20.6569f,
                y1 = 22.0f,
                x2 = 22.0f,
                y2 = 20.6569f,
                x3 = 22.0f,
                y3 = 19.0f,
            )
            verticalLineTo(
                y = 17.0f,
            )
            curveTo(
                x1 = 22.0f,
                y1 = 16.4477f,
                x2 = 21.5523f,
                y2 = 16.0f,
                x3 = 21.0f,
                y3 = 16.0f,
            )
            curveTo(
                x1 = 20.4477f,
                y1 = 16.0f,
                x2 = 20.0f,
                y2 = 16.4477f,
                x3 = 20.0f,
                y3 = 17.0f,
            )
            verticalLineTo(
                y = 19.0f,
            )
            curveTo(
                x1 = 20.0f,
                y1 = 19.5523f,
                x2 = 19.5523f,
                y2 = 20.0f,
                x3 = 19.0f,
                y3 = 20.0f,
            )
            horizontalLineTo(
                x = 17.0f,
            )
            curveTo(
                x1 = 16.4477f,
                y1 = 20.0f,
                x2 = 16.0f,
                y2 = 20.4477f,
                x3 = 16.0f,
                y3 = 21.0f,
            )
            curveTo(
                x1 = 16.0f,
                y1 = 21.5523f,
                x2 = 16.4477f,
                y2 = 22.0f,
                x3 = 17.0f,
                y3 = 22.0f,
            )
            horizontalLineTo(
                x = 19.0f,
            )
            close()
        }
    }.build()
    // The non-null assertion holds because on this path the cache was assigned just above.
    return scannerBarcodeCache!!
}

/**
 * Preview-only composable, private to this file. It wraps the icon in UnaThemeV2 so the preview
 * shows it under that theme rather than bare defaults.
 */
@Preview
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        Icon(UnaIcons.x24.ScannerBarcode, "")
    }
}
