/*
 * Builds and caches a 24 by 24 dp vector icon as an extension property on UnaIcons.x24: a scanner
 * frame of four rounded corner brackets around a barcode-like shape. The getter returns the cached
 * ImageVector once it exists. Otherwise it runs the Builder, draws one black even-odd filled path
 * of nine closed subpaths, and stores the result in the private file-level field before returning
 * it. That field is the only state, so every read after the first gets the same instance.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Holds the built vector. It is null until the first read of ScannerBarcodeRay, then the also
 * block at the end of the getter sets it.
 */
private var _scannerBarcodeRay: ImageVector? = null

val UnaIcons.x24.ScannerBarcodeRay: ImageVector
    get() {
        // Returns early when the cache is set, so the Builder and every path command below run
        // only while the field is still null.
        _scannerBarcodeRay?.let { return it }
        // The viewport matches the default size, so one path unit maps to one dp and the
        // coordinates below read directly as dp within the icon.
        return ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerBarcodeRay",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Only fill is drawn: stroke is null with zero width, so the cap, join and miter
            // values have no visible effect. No subpaths overlap, so EvenOdd fills the same area
            // NonZero would.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-left bracket with an outer corner of radius 3. The 3.34315 is 5 minus 3
                // times 0.55228, the usual cubic approximation of a quarter circle. Its arms are 2
                // units thick and end in radius 1 round caps; for example, the top arm spans x 2
                // to 8 with its cap centred at (7, 3).
                moveTo(2f, 5f)
                curveTo(2f, 3.34315f, 3.34315f, 2f, 5f, 2f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 2f, 8f, 2.44772f, 8f, 3f)
                curveTo(8f, 3.55228f, 7.55228f, 4f, 7f, 4f)
                horizontalLineTo(5f)
                curveTo(4.44772f, 4f, 4f, 4.44772f, 4f, 5f)
                verticalLineTo(7f)
                curveTo(4f, 7.55228f, 3.55228f, 8f, 3f, 8f)
                curveTo(2.44772f, 8f, 2f, 7.55228f, 2f, 7f)
                verticalLineTo(5f)
                close()
                // First of three small vertical bars, each 2 wide and 3 tall at y 6 to 9, centred
                // at x 8, 12 and 16.
                moveTo(8f, 6f)
                curveTo(8.55228f, 6f, 9f, 6.44772f, 9f, 7f)
                verticalLineTo(8f)
                curveTo(9f, 8.55228f, 8.55228f, 9f, 8f, 9f)
                curveTo(7.44772f, 9f, 7f, 8.55228f, 7f, 8f)
                verticalLineTo(7f)
                curveTo(7f, 6.44772f, 7.44772f, 6f, 8f, 6f)
                close()
                // Crossbar from x 4 to 20 at y 11 to 13 with rounded ends. Three legs drop from it
                // to y 18 under the same x centres as the small bars. The outline starts at the
                // midpoint of the top edge and runs left first.
                moveTo(12f, 11f)
                horizontalLineTo(8f)
                horizontalLineTo(5f)
                curveTo(4.44771f, 11f, 4f, 11.4477f, 4f, 12f)
                curveTo(4f, 12.5523f, 4.44771f, 13f, 5f, 13f)
                horizontalLineTo(7f)
                verticalLineTo(17f)
                curveTo(7f, 17.5523f, 7.44772f, 18f, 8f, 18f)
                curveTo(8.55228f, 18f, 9f, 17.5523f, 9f, 17f)
                verticalLineTo(13f)
                horizontalLineTo(11f)
                verticalLineTo(17f)
                curveTo(11f, 17.5523f, 11.4477f, 18f, 12f, 18f)
                curveTo(12.5523f, 18f, 13f, 17.5523f, 13f, 17f)
                verticalLineTo(13f)
                horizontalLineTo(15f)
                verticalLineTo(17f)
                curveTo(15f, 17.5523f, 15.4477f, 18f, 16f, 18f)
                curveTo(16.5523f, 18f, 17f, 17.5523f, 17f, 17f)
                verticalLineTo(13f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 13f, 20f, 12.5523f, 20f, 12f)
                curveTo(20f, 11.4477f, 19.5523f, 11f, 19f, 11f)
                horizontalLineTo(16f)
                horizontalLineTo(12f)
                close()
                // Middle small bar, traced from its right edge rather than from the top like the
                // left one.
                moveTo(13f, 7f)
                curveTo(13f, 6.44772f, 12.5523f, 6f, 12f, 6f)
                curveTo(11.4477f, 6f, 11f, 6.44772f, 11f, 7f)
                verticalLineTo(8f)
                curveTo(11f, 8.55228f, 11.4477f, 9f, 12f, 9f)
                curveTo(12.5523f, 9f, 13f, 8.55228f, 13f, 8f)
                verticalLineTo(7f)
                close()
                // Right small bar, same shape as the middle one shifted 4 units right.
                moveTo(17f, 7f)
                curveTo(17f, 6.44772f, 16.5523f, 6f, 16f, 6f)
                curveTo(15.4477f, 6f, 15f, 6.44772f, 15f, 7f)
                verticalLineTo(8f)
                curveTo(15f, 8.55228f, 15.4477f, 9f, 16f, 9f)
                curveTo(16.5523f, 9f, 17f, 8.55228f, 17f, 8f)
                verticalLineTo(7f)
                close()
                // Bottom-left bracket, a mirror of the top-left one across y 12.
                moveTo(5f, 22f)
                curveTo(3.34315f, 22f, 2f, 20.6569f, 2f, 19f)
                verticalLineTo(17f)
                curveTo(2f, 16.4477f, 2.44772f, 16f, 3f, 16f)
                curveTo(3.55228f, 16f, 4f, 16.4477f, 4f, 17f)
                verticalLineTo(19f)
                curveTo(4f, 19.5523f, 4.44772f, 20f, 5f, 20f)
                horizontalLineTo(7f)
                curveTo(7.55228f, 20f, 8f, 20.4477f, 8f, 21f)
                curveTo(8f, 21.5523f, 7.55228f, 22f, 7f, 22f)
                horizontalLineTo(5f)
                close()
                // Top-right bracket, a mirror of the top-left one across x 12.
                moveTo(22f, 5f)
                curveTo(22f, 3.34315f, 20.6569f, 2f, 19f, 2f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 2f, 16f, 2.44772f, 16f, 3f)
                curveTo(16f, 3.55228f, 16.4477f, 4f, 17f, 4f)
                horizontalLineTo(19f)
                curveTo(19.5523f, 4f, 20f, 4.44772f, 20f, 5f)
                verticalLineTo(7f)
                curveTo(20f, 7.55228f, 20.4477f, 8f, 21f, 8f)
                curveTo(21.5523f, 8f, 22f, 7.55228f, 22f, 7f)
                verticalLineTo(5f)
                close()
                // Bottom-right bracket, the top-left one turned half a turn about the centre (12,
                // 12).
                moveTo(19f, 22f)
                curveTo(20.6569f, 22f, 22f, 20.6569f, 22f, 19f)
                verticalLineTo(17f)
                curveTo(22f, 16.4477f, 21.5523f, 16f, 21f, 16f)
                curveTo(20.4477f, 16f, 20f, 16.4477f, 20f, 17f)
                verticalLineTo(19f)
                curveTo(20f, 19.5523f, 19.5523f, 20f, 19f, 20f)
                horizontalLineTo(17f)
                curveTo(16.4477f, 20f, 16f, 20.4477f, 16f, 21f)
                curveTo(16f, 21.5523f, 16.4477f, 22f, 17f, 22f)
                horizontalLineTo(19f)
                close()
            }
        }.build().also { _scannerBarcodeRay = it }
    }
