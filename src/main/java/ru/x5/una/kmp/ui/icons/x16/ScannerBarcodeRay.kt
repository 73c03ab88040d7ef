/*
 * Builds a 16×16 vector icon once and exposes it as an extension property on UnaIcons.x16, caching
 * the result in a file-private nullable variable. On first read, the getter assembles one black,
 * even-odd filled path and then stores the built ImageVector. Later reads return that same
 * instance. The path has four rounded corner brackets, a horizontal bar with three legs hanging
 * below it, and three short pills above the bar.
 */
package ru.x5.una.kmp.ui.icons.x16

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
 * Reads the cache first and builds only when it is still null, so every later call returns the
 * same ImageVector object.
 */
public val UnaIcons.x16.ScannerBarcodeRay: ImageVector
    get() {
        // The non-null assertion after this check holds because nothing else in this file writes
        // the backing variable.
        if (_scannerBarcodeRay != null) {
            return _scannerBarcodeRay!!
        }
        // Default size and viewport are both 16, so one path unit is one dp at default size. Drawn
        // at 24dp, each unit becomes 1.5dp.
        _scannerBarcodeRay = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerBarcodeRay",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // All shapes are closed subpaths of a single path. None of them overlap, so even-odd
            // filling paints each one solid, and the direction each is traced in makes no
            // difference.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = DefaultStrokeLineCap,
                strokeLineJoin = DefaultStrokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd
            ) {
                // Top-left bracket with a 1.5-wide arm (0.25 to 1.75). Its ends are rounded with
                // radius 0.75, using control offsets of 0.41421, which is about 0.75 × 0.5523, the
                // usual cubic approximation of a quarter circle.
                moveTo(0.25f, 3.0f)
                curveTo(0.25f, 1.48122f, 1.48122f, 0.25f, 3.0f, 0.25f)
                horizontalLineTo(5.0f)
                curveTo(5.41421f, 0.25f, 5.75f, 0.585786f, 5.75f, 1.0f)
                curveTo(5.75f, 1.41421f, 5.41421f, 1.75f, 5.0f, 1.75f)
                horizontalLineTo(3.0f)
                curveTo(2.30964f, 1.75f, 1.75f, 2.30964f, 1.75f, 3.0f)
                verticalLineTo(5.0f)
                curveTo(1.75f, 5.41421f, 1.41421f, 5.75f, 1.0f, 5.75f)
                curveTo(0.585786f, 5.75f, 0.25f, 5.41421f, 0.25f, 5.0f)
                verticalLineTo(3.0f)
                close()
                // Bottom-left bracket mirrors the top-left one about y = 8. For example, 3.0 maps
                // to 13.0 and 0.25 maps to 15.75.
                moveTo(0.25f, 13.0f)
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
                // Top-right bracket mirrors the top-left one about x = 8, so 0.25 maps to 15.75
                // and 5.0 maps to 11.0.
                moveTo(13.0f, 0.25f)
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
                // Bottom-right bracket is the top-left one mirrored about both centre lines.
                moveTo(15.75f, 13.0f)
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
                // Bar spans x 2.25 to 13.75 and y 7.25 to 8.75, centred on y = 8. The next three
                // segments split its top edge at 8 and 11 without changing the outline.
                moveTo(5.0f, 7.25f)
                horizontalLineTo(8.0f)
                horizontalLineTo(11.0f)
                horizontalLineTo(13.0f)
                curveTo(13.4142f, 7.25f, 13.75f, 7.58579f, 13.75f, 8.0f)
                curveTo(13.75f, 8.41421f, 13.4142f, 8.75f, 13.0f, 8.75f)
                // From here the outline drops three 1.5-wide legs to y = 12.75, centred on x = 11,
                // 8 and 5, with the bar's edge running between them.
                horizontalLineTo(11.75f)
                verticalLineTo(12.0f)
                curveTo(11.75f, 12.4142f, 11.4142f, 12.75f, 11.0f, 12.75f)
                curveTo(10.5858f, 12.75f, 10.25f, 12.4142f, 10.25f, 12.0f)
                verticalLineTo(8.75f)
                horizontalLineTo(8.75f)
                verticalLineTo(12.0f)
                curveTo(8.75f, 12.4142f, 8.41421f, 12.75f, 8.0f, 12.75f)
                curveTo(7.58579f, 12.75f, 7.25f, 12.4142f, 7.25f, 12.0f)
                verticalLineTo(8.75f)
                horizontalLineTo(5.75f)
                verticalLineTo(12.0f)
                curveTo(5.75f, 12.4142f, 5.41421f, 12.75f, 5.0f, 12.75f)
                curveTo(4.58579f, 12.75f, 4.25f, 12.4142f, 4.25f, 12.0f)
                verticalLineTo(8.75f)
                horizontalLineTo(3.0f)
                curveTo(2.58579f, 8.75f, 2.25f, 8.41421f, 2.25f, 8.0f)
                curveTo(2.25f, 7.58579f, 2.58579f, 7.25f, 3.0f, 7.25f)
                horizontalLineTo(5.0f)
                close()
                // First of three pills, each 1.5 wide and running from y 3.25 to 5.75. They are
                // centred on x = 5, 8 and 11, so they line up with the legs below the bar.
                moveTo(5.0f, 3.25f)
                curveTo(5.41421f, 3.25f, 5.75f, 3.58579f, 5.75f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(5.75f, 5.41421f, 5.41421f, 5.75f, 5.0f, 5.75f)
                curveTo(4.58579f, 5.75f, 4.25f, 5.41421f, 4.25f, 5.0f)
                verticalLineTo(4.0f)
                curveTo(4.25f, 3.58579f, 4.58579f, 3.25f, 5.0f, 3.25f)
                close()
                moveTo(8.0f, 3.25f)
                curveTo(8.41421f, 3.25f, 8.75f, 3.58579f, 8.75f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(8.75f, 5.41421f, 8.41421f, 5.75f, 8.0f, 5.75f)
                curveTo(7.58579f, 5.75f, 7.25f, 5.41421f, 7.25f, 5.0f)
                verticalLineTo(4.0f)
                curveTo(7.25f, 3.58579f, 7.58579f, 3.25f, 8.0f, 3.25f)
                close()
                // Same pill shape, centred on x = 11, but traced from its right side in the
                // opposite direction. This is harmless under even-odd fill.
                moveTo(11.75f, 4.0f)
                curveTo(11.75f, 3.58579f, 11.4142f, 3.25f, 11.0f, 3.25f)
                curveTo(10.5858f, 3.25f, 10.25f, 3.58579f, 10.25f, 4.0f)
                verticalLineTo(5.0f)
                curveTo(10.25f, 5.41421f, 10.5858f, 5.75f, 11.0f, 5.75f)
                curveTo(11.4142f, 5.75f, 11.75f, 5.41421f, 11.75f, 5.0f)
                verticalLineTo(4.0f)
                close()
            }
        }.build()

        // The cache was just assigned, so this returns the freshly built icon.
        return _scannerBarcodeRay!!
    }

/**
 * Holds the built icon; it stays null until the property is first read.
 */
private var _scannerBarcodeRay: ImageVector? = null
