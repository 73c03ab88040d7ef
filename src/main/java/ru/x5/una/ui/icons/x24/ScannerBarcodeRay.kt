/*
 * Builds a 24 by 24 dp vector icon of four rounded corner brackets framing a set of rounded bars,
 * and exposes it as an extension property on UnaIcons.x24. The getter creates the ImageVector on
 * first read, stores it in a private file-level variable, and returns that same instance on every
 * later read. The private preview composable only places the icon inside the theme so it can be
 * viewed.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * The getter is the only code that writes the cache, so the Builder work and path parsing run at
 * most once per assignment of the backing variable.
 */
val UnaIcons.x24.ScannerBarcodeRay: ImageVector
    get() {
        // Once the vector exists, it is returned directly and the path commands below are skipped.
        if (_scannerBarcodeRay != null) {
            return _scannerBarcodeRay!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        _scannerBarcodeRay = Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerBarcodeRay", defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f
            ).apply {
                // All eight subpaths share one opaque black fill. No two of them overlap, so the
                // even-odd rule leaves each one filled as a solid shape.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = EvenOdd
                ) {
                    // Top-left bracket, an L shape two units thick. Its outer corner has radius 3,
                    // and its arm ends have radius 1.
                    moveTo(2.0f, 5.0f)
                    // Control points sit about 0.55228 of the radius from each end, the usual
                    // cubic approximation of a quarter circle. For radius 3, 5 − 3 × 0.55228 gives
                    // 3.34315.
                    curveTo(2.0f, 3.34315f, 3.34315f, 2.0f, 5.0f, 2.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55228f, 2.0f, 8.0f, 2.44772f, 8.0f, 3.0f)
                    curveTo(8.0f, 3.55228f, 7.55228f, 4.0f, 7.0f, 4.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.44772f, 4.0f, 4.0f, 4.44772f, 4.0f, 5.0f)
                    verticalLineTo(7.0f)
                    curveTo(4.0f, 7.55228f, 3.55228f, 8.0f, 3.0f, 8.0f)
                    curveTo(2.44772f, 8.0f, 2.0f, 7.55228f, 2.0f, 7.0f)
                    verticalLineTo(5.0f)
                    close()
                    // Short vertical pill centred on x = 8, spanning y 6 to 9, with radius-1
                    // rounded ends.
                    moveTo(8.0f, 6.0f)
                    curveTo(8.55228f, 6.0f, 9.0f, 6.44772f, 9.0f, 7.0f)
                    verticalLineTo(8.0f)
                    curveTo(9.0f, 8.55228f, 8.55228f, 9.0f, 8.0f, 9.0f)
                    curveTo(7.44772f, 9.0f, 7.0f, 8.55228f, 7.0f, 8.0f)
                    verticalLineTo(7.0f)
                    curveTo(7.0f, 6.44772f, 7.44772f, 6.0f, 8.0f, 6.0f)
                    close()
                    // Horizontal band from x 4 to 20 between y 11 and 13, rounded at both ends,
                    // with three legs hanging down to y 18.
                    moveTo(12.0f, 11.0f)
                    // The stop at x = 8 lies on the same straight run to x = 5, so it does not
                    // change the outline.
                    horizontalLineTo(8.0f)
                    horizontalLineTo(5.0f)
                    curveTo(4.44771f, 11.0f, 4.0f, 11.4477f, 4.0f, 12.0f)
                    curveTo(4.0f, 12.5523f, 4.44771f, 13.0f, 5.0f, 13.0f)
                    horizontalLineTo(7.0f)
                    // First leg, x 7 to 9. The next two legs, at x 11 to 13 and 15 to 17, repeat
                    // the same down, round and up steps.
                    verticalLineTo(17.0f)
                    curveTo(7.0f, 17.5523f, 7.44772f, 18.0f, 8.0f, 18.0f)
                    curveTo(8.55228f, 18.0f, 9.0f, 17.5523f, 9.0f, 17.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(11.0f)
                    verticalLineTo(17.0f)
                    curveTo(11.0f, 17.5523f, 11.4477f, 18.0f, 12.0f, 18.0f)
                    curveTo(12.5523f, 18.0f, 13.0f, 17.5523f, 13.0f, 17.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(15.0f)
                    verticalLineTo(17.0f)
                    curveTo(15.0f, 17.5523f, 15.4477f, 18.0f, 16.0f, 18.0f)
                    curveTo(16.5523f, 18.0f, 17.0f, 17.5523f, 17.0f, 17.0f)
                    verticalLineTo(13.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5523f, 13.0f, 20.0f, 12.5523f, 20.0f, 12.0f)
                    curveTo(20.0f, 11.4477f, 19.5523f, 11.0f, 19.0f, 11.0f)
                    horizontalLineTo(16.0f)
                    horizontalLineTo(12.0f)
                    close()
                    // Two more pills identical to the one at x = 8, placed at x 11 to 13 and 15 to
                    // 17. Both span y 6 to 9 and are drawn from their right edge.
                    moveTo(13.0f, 7.0f)
                    curveTo(13.0f, 6.44772f, 12.5523f, 6.0f, 12.0f, 6.0f)
                    curveTo(11.4477f, 6.0f, 11.0f, 6.44772f, 11.0f, 7.0f)
                    verticalLineTo(8.0f)
                    curveTo(11.0f, 8.55228f, 11.4477f, 9.0f, 12.0f, 9.0f)
                    curveTo(12.5523f, 9.0f, 13.0f, 8.55228f, 13.0f, 8.0f)
                    verticalLineTo(7.0f)
                    close()
                    moveTo(17.0f, 7.0f)
                    curveTo(17.0f, 6.44772f, 16.5523f, 6.0f, 16.0f, 6.0f)
                    curveTo(15.4477f, 6.0f, 15.0f, 6.44772f, 15.0f, 7.0f)
                    verticalLineTo(8.0f)
                    curveTo(15.0f, 8.55228f, 15.4477f, 9.0f, 16.0f, 9.0f)
                    curveTo(16.5523f, 9.0f, 17.0f, 8.55228f, 17.0f, 8.0f)
                    verticalLineTo(7.0f)
                    close()
                    // Bottom-left bracket, the top-left one mirrored vertically.
                    moveTo(5.0f, 22.0f)
                    curveTo(3.34315f, 22.0f, 2.0f, 20.6569f, 2.0f, 19.0f)
                    verticalLineTo(17.0f)
                    curveTo(2.0f, 16.4477f, 2.44772f, 16.0f, 3.0f, 16.0f)
                    curveTo(3.55228f, 16.0f, 4.0f, 16.4477f, 4.0f, 17.0f)
                    verticalLineTo(19.0f)
                    curveTo(4.0f, 19.5523f, 4.44772f, 20.0f, 5.0f, 20.0f)
                    horizontalLineTo(7.0f)
                    curveTo(7.55228f, 20.0f, 8.0f, 20.4477f, 8.0f, 21.0f)
                    curveTo(8.0f, 21.5523f, 7.55228f, 22.0f, 7.0f, 22.0f)
                    horizontalLineTo(5.0f)
                    close()
                    // Top-right bracket, the top-left one mirrored horizontally.
                    moveTo(22.0f, 5.0f)
                    curveTo(22.0f, 3.34315f, 20.6569f, 2.0f, 19.0f, 2.0f)
                    horizontalLineTo(17.0f)
                    curveTo(16.4477f, 2.0f, 16.0f, 2.44772f, 16.0f, 3.0f)
                    curveTo(16.0f, 3.55228f, 16.4477f, 4.0f, 17.0f, 4.0f)
                    horizontalLineTo(19.0f)
                    curveTo(19.5523f, 4.0f, 20.0f, 4.44772f, 20.0f, 5.0f)
                    verticalLineTo(7.0f)
                    curveTo(20.0f, 7.55228f, 20.4477f, 8.0f, 21.0f, 8.0f)
                    curveTo(21.5523f, 8.0f, 22.0f, 7.55228f, 22.0f, 7.0f)
                    verticalLineTo(5.0f)
                    close()
                    // Bottom-right bracket, mirrored on both axes, which closes the frame from x 2
                    // to 22 and y 2 to 22.
                    moveTo(19.0f, 22.0f)
                    curveTo(20.6569f, 22.0f, 22.0f, 20.6569f, 22.0f, 19.0f)
                    verticalLineTo(17.0f)
                    curveTo(22.0f, 16.4477f, 21.5523f, 16.0f, 21.0f, 16.0f)
                    curveTo(20.4477f, 16.0f, 20.0f, 16.4477f, 20.0f, 17.0f)
                    verticalLineTo(19.0f)
                    curveTo(20.0f, 19.5523f, 19.5523f, 20.0f, 19.0f, 20.0f)
                    horizontalLineTo(17.0f)
                    curveTo(16.4477f, 20.0f, 16.0f, 20.4477f, 16.0f, 21.0f)
                    curveTo(16.0f, 21.5523f, 16.4477f, 22.0f, 17.0f, 22.0f)
                    horizontalLineTo(19.0f)
                    close()
                }
            }
            .build()
        // The variable was assigned just above, so the non-null assertion cannot fail here.
        return _scannerBarcodeRay!!
    }

/**
 * Holds the built icon for the getter. It stays null until the first read, and no other code in
 * this file sets it.
 */
private var _scannerBarcodeRay: ImageVector? = null

@Composable
private fun IconPreview() {
    // The icon is wrapped in the theme and a Row so it is shown the way app screens host it. The
    // null content description marks it as decorative.
    UnaThemeV2 {
        Row {
            Image(imageVector = UnaIcons.x24.ScannerBarcodeRay, contentDescription = null)
        }
    }
}
