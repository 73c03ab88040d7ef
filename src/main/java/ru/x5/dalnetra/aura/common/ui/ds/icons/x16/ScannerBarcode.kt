/*
 * Defines a 16×16 dp scanner-with-barcode icon as an extension property on HaloIcons.X16 and
 * builds its ImageVector only on first access. Later reads return the same instance from a
 * file-private cache. The drawing is one black filled path made of seven closed subpaths: four
 * L-shaped corner brackets and three vertical bars between them. All coordinates are in a 16×16
 * viewport, so one viewport unit maps to one dp at the default size.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Holds the built vector after the first read; null until then. Because it is a mutable top-level
 * property, Kotlin cannot smart-cast it after the null check, so the getter uses !! instead.
 */
private var _scannerBarcode: ImageVector? = null

/**
 * Scanner with barcode — сканер 16×16
 */
val HaloIcons.X16.ScannerBarcode: ImageVector
    get() {
        // This check is the only guard on rebuilding, so once the field is set the builder below
        // never runs again.
        if (_scannerBarcode != null) return _scannerBarcode!!
        // The viewport size equals the default dp size, so path numbers act directly as dp. For
        // example, 0.25 is a quarter-dp inset from the edge.
        _scannerBarcode = ImageVector.Builder(
            name = "Small.ScannerBarcode",
            defaultWidth = 16.0.dp,
            defaultHeight = 16.0.dp,
            viewportWidth = 16.0f,
            viewportHeight = 16.0f,
        ).apply {
            // Clips to the full 0..16 square, which bounds drawing to the viewport. Every shape
            // below already lies inside 0.25..15.75.
            group(
                clipPathData = PathBuilder().apply {
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes,
            ) {
                // Subpaths do not overlap, so the default fill rule only has to fill each closed
                // outline.
                path(
                    fill = SolidColor(Color.Black),
                    pathFillType = DefaultFillType,
                ) {
                    // Draws the bottom-left bracket. It goes down the vertical arm's inner edge to
                    // y 13.358 and rounds into the horizontal arm at y 14.028. It then caps at x
                    // 5.034 and returns along the outer edge y 15.75 through a radius-2.392
                    // corner. Arm thickness is 15.75 − 14.028 = 1.722.
                    moveTo(1.111f, 10.966f)
                    curveTo(1.586f, 10.966f, 1.972f, 11.352f, 1.972f, 11.828f)
                    verticalLineTo(13.358f)
                    curveTo(1.972f, 13.728f, 2.272f, 14.028f, 2.642f, 14.028f)
                    horizontalLineTo(4.172f)
                    lineTo(4.26f, 14.033f)
                    curveTo(4.695f, 14.077f, 5.034f, 14.443f, 5.034f, 14.889f)
                    curveTo(5.034f, 15.335f, 4.695f, 15.702f, 4.26f, 15.746f)
                    lineTo(4.172f, 15.75f)
                    horizontalLineTo(2.642f)
                    curveTo(1.321f, 15.75f, 0.25f, 14.679f, 0.25f, 13.358f)
                    verticalLineTo(11.828f)
                    curveTo(0.25f, 11.352f, 0.635f, 10.967f, 1.111f, 10.966f)
                    close()
                    // Draws the bottom-right bracket, mirroring the bottom-left one about x = 8:
                    // 16 − 1.111 = 14.889.
                    moveTo(14.889f, 10.966f)
                    curveTo(15.365f, 10.966f, 15.75f, 11.352f, 15.75f, 11.828f)
                    verticalLineTo(13.358f)
                    curveTo(15.75f, 14.679f, 14.679f, 15.75f, 13.358f, 15.75f)
                    horizontalLineTo(11.828f)
                    lineTo(11.74f, 15.746f)
                    curveTo(11.305f, 15.702f, 10.966f, 15.335f, 10.966f, 14.889f)
                    curveTo(10.966f, 14.443f, 11.305f, 14.077f, 11.74f, 14.033f)
                    lineTo(11.828f, 14.028f)
                    horizontalLineTo(13.358f)
                    curveTo(13.728f, 14.028f, 14.028f, 13.728f, 14.028f, 13.358f)
                    verticalLineTo(11.828f)
                    curveTo(14.028f, 11.352f, 14.414f, 10.966f, 14.889f, 10.966f)
                    close()
                    // Draws the left bar as a 1.722-wide stadium from y 4.078 to 11.923, centred
                    // on x 4.938. Its round ends have radius about 0.861.
                    moveTo(4.938f, 4.078f)
                    curveTo(5.413f, 4.078f, 5.799f, 4.464f, 5.799f, 4.939f)
                    verticalLineTo(11.062f)
                    curveTo(5.799f, 11.538f, 5.414f, 11.923f, 4.938f, 11.923f)
                    curveTo(4.463f, 11.923f, 4.077f, 11.538f, 4.077f, 11.062f)
                    verticalLineTo(4.939f)
                    curveTo(4.077f, 4.464f, 4.463f, 4.078f, 4.938f, 4.078f)
                    close()
                    // Draws the middle bar, centred on x 8. Its spacing from the side bars is 8 −
                    // 4.938 = 3.062.
                    moveTo(8f, 4.078f)
                    curveTo(8.476f, 4.078f, 8.862f, 4.464f, 8.862f, 4.939f)
                    verticalLineTo(11.062f)
                    curveTo(8.862f, 11.538f, 8.476f, 11.923f, 8f, 11.923f)
                    curveTo(7.525f, 11.923f, 7.139f, 11.538f, 7.139f, 11.062f)
                    verticalLineTo(4.939f)
                    curveTo(7.139f, 4.464f, 7.525f, 4.078f, 8f, 4.078f)
                    close()
                    // Draws the right bar, centred on x 11.062, which is 16 − 4.938.
                    moveTo(11.062f, 4.078f)
                    curveTo(11.537f, 4.078f, 11.923f, 4.464f, 11.923f, 4.939f)
                    verticalLineTo(11.062f)
                    curveTo(11.923f, 11.538f, 11.538f, 11.923f, 11.062f, 11.923f)
                    curveTo(10.586f, 11.923f, 10.201f, 11.538f, 10.201f, 11.062f)
                    verticalLineTo(4.939f)
                    curveTo(10.201f, 4.464f, 10.587f, 4.078f, 11.062f, 4.078f)
                    close()
                    // Draws the top-left bracket, mirroring the bottom-left one about y = 8. Its
                    // horizontal arm stops at y 1.972, above where the left bar starts at 4.078.
                    moveTo(4.26f, 0.254f)
                    curveTo(4.694f, 0.298f, 5.033f, 0.665f, 5.034f, 1.111f)
                    curveTo(5.034f, 1.557f, 4.695f, 1.923f, 4.26f, 1.967f)
                    lineTo(4.172f, 1.972f)
                    horizontalLineTo(2.642f)
                    curveTo(2.273f, 1.972f, 1.972f, 2.273f, 1.972f, 2.642f)
                    verticalLineTo(4.172f)
                    curveTo(1.972f, 4.648f, 1.586f, 5.034f, 1.111f, 5.034f)
                    curveTo(0.635f, 5.033f, 0.25f, 4.648f, 0.25f, 4.172f)
                    verticalLineTo(2.642f)
                    curveTo(0.25f, 1.321f, 1.321f, 0.25f, 2.642f, 0.25f)
                    horizontalLineTo(4.172f)
                    lineTo(4.26f, 0.254f)
                    close()
                    // Draws the top-right bracket, the last subpath, which closes at its own start
                    // point (13.358, 0.25).
                    moveTo(13.358f, 0.25f)
                    curveTo(14.679f, 0.25f, 15.75f, 1.321f, 15.75f, 2.642f)
                    verticalLineTo(4.172f)
                    curveTo(15.75f, 4.648f, 15.365f, 5.034f, 14.889f, 5.034f)
                    curveTo(14.414f, 5.034f, 14.028f, 4.648f, 14.028f, 4.172f)
                    verticalLineTo(2.642f)
                    curveTo(14.028f, 2.272f, 13.728f, 1.972f, 13.358f, 1.972f)
                    horizontalLineTo(11.828f)
                    lineTo(11.74f, 1.967f)
                    curveTo(11.305f, 1.923f, 10.966f, 1.557f, 10.966f, 1.111f)
                    curveTo(10.967f, 0.665f, 11.306f, 0.298f, 11.74f, 0.254f)
                    lineTo(11.828f, 0.25f)
                    horizontalLineTo(13.358f)
                    close()
                }
            }
        }.build()
        // Reached only on the first call, right after assignment, so the value here is always
        // non-null.
        return _scannerBarcode!!
    }
