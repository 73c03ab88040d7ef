/*
 * Draws a 16x16 QR-scanner icon and exposes it as the `UnaIcons.x16.ScannerQrcode` extension
 * property, backed by a file-private cache field. The getter builds the `ImageVector` on first
 * read, stores it in `_scannerQrcode`, and returns that same instance on every later read. All
 * shapes are subpaths of one black path filled with the even-odd rule. Four rounded corner
 * brackets frame three hollow squares, an L-shape and a small square. A private preview composable
 * renders the icon at its default size.
 */
package ru.x5.una.ui.icons.x16

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * QR code scanner icon, exposed as `UnaIcons.x16.ScannerQrcode`.
 *
 * The vector is authored on a 16x16 viewport and built lazily on first access.
 */
val UnaIcons.x16.ScannerQrcode: ImageVector
    get() {
        // Once the cache is set, the getter returns straight away, so the path commands below run
        // only on the first read.
        if (_scannerQrcode != null) return _scannerQrcode!!

        // The default size of 16.dp equals the 16-unit viewport, so one path unit is drawn as 1dp
        // unless the caller resizes the image.
        _scannerQrcode = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerQrcode",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f,
        ).apply {
            // Four rounded corner brackets around a QR pattern; the even-odd
            // fill rule turns the inner squares into holes.
            path(
                fill = SolidColor(Color.Black),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-left frame.
                moveTo(0.25f, 3.00f)
                // The outer corner has radius 2.75, running from (0.25, 3) to (3, 0.25). The
                // control offset is 2.75 × 0.5523 ≈ 1.231, which puts the control point at 0.25 +
                // 1.231 = 1.48122. This is the usual cubic approximation of a quarter circle.
                curveTo(0.25f, 1.48122f, 1.48122f, 0.25f, 3.00f, 0.25f)
                horizontalLineTo(5.0f)
                // This curve and the next one form a rounded end cap of radius 0.75, half the
                // bracket's 1.5-unit thickness (0.25 to 1.75). The control point 5.41421 is 5 +
                // 0.75 × 0.5523.
                curveTo(5.41421f, 0.25f, 5.75f, 0.585786f, 5.75f, 1.0f)
                curveTo(5.75f, 1.41421f, 5.41421f, 1.75f, 5.0f, 1.75f)
                horizontalLineTo(3.0f)
                // The inner corner uses radius 1.25 (from 1.75 to 3), so the bracket keeps an even
                // 1.5-unit thickness around the bend.
                curveTo(2.30964f, 1.75f, 1.75f, 2.30964f, 1.75f, 3.0f)
                verticalLineTo(5.0f)
                curveTo(1.75f, 5.41421f, 1.41421f, 5.75f, 1.0f, 5.75f)
                curveTo(0.585786f, 5.75f, 0.25f, 5.41421f, 0.25f, 5.0f)
                verticalLineTo(3.0f)
                close()
                // Bottom-left frame.
                moveTo(0.25f, 13.0f)
                // This bracket mirrors the top-left one vertically, mapping each y to 16 − y. For
                // example, 0.25 becomes 15.75 and 3 becomes 13.
                curveTo(0.25f, 14.5188f, 1.48122f, 15.75f, 3.0f, 15.75f)
                horizontalLineTo(5.0f)
                curveTo(5.41421f, 15.75f, 5.75f, 15.4142f, 5.75f, 15.0f)
                curveTo(5.75f, 14.5858f, 5.41421f, 14.25f, 5.0f, 14.25f)
                horizontalLineTo(3.0f)
                curveTo(2.30964f, 14.25f, 1.75f, 13.6904f, 1.75f, 13.0f)
                verticalLineTo(11.0f)
                curveTo(1.75f, 10.5858f, 1.41421f, 10.25f, 1.0f, 10.25f)
                curveTo(0.585786f, 10.25f, 0.25f, 10.5858f, 0.25f, 11.0f)
                verticalLineTo(13.0f)
                close()
                // Top-right frame.
                moveTo(13.0f, 0.25f)
                // This bracket mirrors the top-left one horizontally (x to 16 − x). It is traced
                // from the top edge, but under the even-odd rule the direction of travel does not
                // change the fill.
                curveTo(14.5188f, 0.25f, 15.75f, 1.48122f, 15.75f, 3.0f)
                verticalLineTo(5.0f)
                curveTo(15.75f, 5.41421f, 15.4142f, 5.75f, 15.0f, 5.75f)
                curveTo(14.5858f, 5.75f, 14.25f, 5.41421f, 14.25f, 5.0f)
                verticalLineTo(3.0f)
                curveTo(14.25f, 2.30964f, 13.6904f, 1.75f, 13.0f, 1.75f)
                horizontalLineTo(11.0f)
                curveTo(10.5858f, 1.75f, 10.25f, 1.41421f, 10.25f, 1.0f)
                curveTo(10.25f, 0.585786f, 10.5858f, 0.25f, 11.0f, 0.25f)
                horizontalLineTo(13.0f)
                close()
                // Bottom-right frame.
                moveTo(15.75f, 13.0f)
                // This bracket mirrors the top-left one on both axes. Its corner centre is near
                // (13, 13) and its caps end at x = 11 and y = 11.
                curveTo(15.75f, 14.5188f, 14.5188f, 15.75f, 13.0f, 15.75f)
                horizontalLineTo(11.0f)
                curveTo(10.5858f, 15.75f, 10.25f, 15.4142f, 10.25f, 15.0f)
                curveTo(10.25f, 14.5858f, 10.5858f, 14.25f, 11.0f, 14.25f)
                horizontalLineTo(13.0f)
                curveTo(13.6904f, 14.25f, 14.25f, 13.6904f, 14.25f, 13.0f)
                verticalLineTo(11.0f)
                curveTo(14.25f, 10.5858f, 14.5858f, 10.25f, 15.0f, 10.25f)
                curveTo(15.4142f, 10.25f, 15.75f, 10.5858f, 15.75f, 11.0f)
                verticalLineTo(13.0f)
                close()

                // Top-left body: outer square with an inner hole.
                moveTo(4.0f, 3.25f)
                curveTo(3.58579f, 3.25f, 3.25f, 3.58579f, 3.25f, 4.0f)
                verticalLineTo(6.8f)
                curveTo(3.25f, 7.21421f, 3.58579f, 7.55f, 4.0f, 7.55f)
                horizontalLineTo(6.8f)
                curveTo(7.21421f, 7.55f, 7.55f, 7.21421f, 7.55f, 6.8f)
                verticalLineTo(4.0f)
                curveTo(7.55f, 3.58579f, 7.21421f, 3.25f, 6.8f, 3.25f)
                horizontalLineTo(4.0f)
                close()
                // The inner square spans 4.75 to 6.05 (1.3 units) and lies fully inside the outer
                // one. Under even-odd it is left unfilled, which leaves a ring 1.5 units thick.
                moveTo(4.75f, 6.05f)
                verticalLineTo(4.75f)
                horizontalLineTo(6.05f)
                verticalLineTo(6.05f)
                horizontalLineTo(4.75f)
                close()

                // Top-right body: outer square with an inner hole.
                moveTo(9.2f, 3.25f)
                curveTo(8.78579f, 3.25f, 8.45f, 3.58579f, 8.45f, 4.0f)
                verticalLineTo(6.8f)
                curveTo(8.45f, 7.21421f, 8.78579f, 7.55f, 9.2f, 7.55f)
                horizontalLineTo(12.0f)
                curveTo(12.4142f, 7.55f, 12.75f, 7.21421f, 12.75f, 6.8f)
                verticalLineTo(4.0f)
                curveTo(12.75f, 3.58579f, 12.4142f, 3.25f, 12.0f, 3.25f)
                horizontalLineTo(9.2f)
                close()
                moveTo(9.95f, 6.05f)
                verticalLineTo(4.75f)
                horizontalLineTo(11.25f)
                verticalLineTo(6.05f)
                horizontalLineTo(9.95f)
                close()

                // Bottom-left body: outer square with an inner hole.
                moveTo(4.0f, 8.45f)
                curveTo(3.58579f, 8.45f, 3.25f, 8.78579f, 3.25f, 9.2f)
                verticalLineTo(12.0f)
                curveTo(3.25f, 12.4142f, 3.58579f, 12.75f, 4.0f, 12.75f)
                horizontalLineTo(6.8f)
                curveTo(7.21421f, 12.75f, 7.55f, 12.4142f, 7.55f, 12.0f)
                verticalLineTo(9.2f)
                curveTo(7.55f, 8.78579f, 7.21421f, 8.45f, 6.8f, 8.45f)
                horizontalLineTo(4.0f)
                close()
                moveTo(4.75f, 11.25f)
                verticalLineTo(9.95f)
                horizontalLineTo(6.05f)
                verticalLineTo(11.25f)
                horizontalLineTo(4.75f)
                close()

                // Bottom-right body L-shape.
                moveTo(9.2f, 8.45f)
                curveTo(8.78579f, 8.45f, 8.45f, 8.78579f, 8.45f, 9.2f)
                verticalLineTo(12.0f)
                curveTo(8.45f, 12.4142f, 8.78579f, 12.75f, 9.2f, 12.75f)
                curveTo(9.61421f, 12.75f, 9.95f, 12.4142f, 9.95f, 12.0f)
                verticalLineTo(9.95f)
                horizontalLineTo(12.0f)
                curveTo(12.4142f, 9.95f, 12.75f, 9.61421f, 12.75f, 9.2f)
                curveTo(12.75f, 8.78579f, 12.4142f, 8.45f, 12.0f, 8.45f)
                horizontalLineTo(9.2f)
                close()

                // Small square in the bottom-right corner.
                moveTo(11.6f, 10.85f)
                curveTo(11.1858f, 10.85f, 10.85f, 11.1858f, 10.85f, 11.6f)
                verticalLineTo(12.0f)
                curveTo(10.85f, 12.4142f, 11.1858f, 12.75f, 11.6f, 12.75f)
                horizontalLineTo(12.0f)
                curveTo(12.4142f, 12.75f, 12.75f, 12.4142f, 12.75f, 12.0f)
                verticalLineTo(11.6f)
                curveTo(12.75f, 11.1858f, 12.4142f, 10.85f, 12.0f, 10.85f)
                horizontalLineTo(11.6f)
                close()
            }
        }.build()
        // Returns the instance just stored, so the first call and later calls give the same
        // object.
        return _scannerQrcode!!
    }

/**
 * The cache is null until `ScannerQrcode` is first read, and no code in this file resets it.
 */
private var _scannerQrcode: ImageVector? = null

/**
 * The preview centres the icon at its native 16dp inside a 32dp box wrapped in `UnaThemeV2`,
 * leaving 8dp of margin on each side.
 */
@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        androidx.compose.foundation.layout.Box(
            modifier = Modifier.size(32.dp),
            contentAlignment = androidx.compose.ui.Alignment.Center,
        ) {
            // With no colour filter, the image draws the path's own black fill. The content
            // description is null, so accessibility services skip the image.
            Image(
                imageVector = UnaIcons.x16.ScannerQrcode,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}
