/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24 and builds it lazily.
 * On first access the getter fills a private top-level cache with one even-odd filled black path,
 * then returns that same ImageVector on every later access. The path holds seven closed subpaths:
 * four rounded corner brackets at the edges and three rounded vertical bars in the middle.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Callers get the cached instance, so the path data is parsed and built at most once per stored
 * value.
 */
public val UnaIcons.x24.ScannerBarcode: ImageVector
    get() {
        // A non-null cache means the icon is already built and the builder below is skipped.
        if (_scannerBarcode != null) {
            return _scannerBarcode!!
        }
        // Viewport and default size are both 24, so one path unit maps to one dp at the default
        // size.
        _scannerBarcode = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.ScannerBarcode",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // With EvenOdd fill, the direction each subpath is traced does not change what gets
            // filled.
            path(
                fill = SolidColor(Color(0xFF000000)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Top-left bracket: the outer corner has radius 3, so its control points sit 3 ×
                // 0.55228 ≈ 1.65685 from the ends, giving 5 − 1.65685 = 3.34315; the 2-unit-wide
                // arms end in half-circles of radius 1.
                moveTo(2.0f, 5.0f)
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
                // First bar spans x 7 to 9 and y 7.00122 to 17.0012, with radius-1 rounded ends,
                // and is traced clockwise from its top centre.
                moveTo(8.0f, 7.00122f)
                curveTo(8.55228f, 7.00122f, 9.0f, 7.44894f, 9.0f, 8.00122f)
                verticalLineTo(16.0012f)
                curveTo(9.0f, 16.5535f, 8.55228f, 17.0012f, 8.0f, 17.0012f)
                curveTo(7.44772f, 17.0012f, 7.0f, 16.5535f, 7.0f, 16.0012f)
                verticalLineTo(8.00122f)
                curveTo(7.0f, 7.44894f, 7.44772f, 7.00122f, 8.0f, 7.00122f)
                close()
                // Second bar has the same shape shifted 4 units right, x 11 to 13.
                moveTo(12.0f, 7.00122f)
                curveTo(12.5523f, 7.00122f, 13.0f, 7.44894f, 13.0f, 8.00122f)
                verticalLineTo(16.0012f)
                curveTo(13.0f, 16.5535f, 12.5523f, 17.0012f, 12.0f, 17.0012f)
                curveTo(11.4477f, 17.0012f, 11.0f, 16.5535f, 11.0f, 16.0012f)
                verticalLineTo(8.00122f)
                curveTo(11.0f, 7.44894f, 11.4477f, 7.00122f, 12.0f, 7.00122f)
                close()
                // Third bar spans x 15 to 17 but starts on its right side and is traced the other
                // way; the even-odd rule still fills it like the other two.
                moveTo(17.0f, 8.00122f)
                curveTo(17.0f, 7.44894f, 16.5523f, 7.00122f, 16.0f, 7.00122f)
                curveTo(15.4477f, 7.00122f, 15.0f, 7.44894f, 15.0f, 8.00122f)
                verticalLineTo(16.0012f)
                curveTo(15.0f, 16.5535f, 15.4477f, 17.0012f, 16.0f, 17.0012f)
                curveTo(16.5523f, 17.0012f, 17.0f, 16.5535f, 17.0f, 16.0012f)
                verticalLineTo(8.00122f)
                close()
                // Bottom-left bracket mirrors the top-left one vertically, with the outer corner
                // at (2, 22).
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
                // Top-right bracket mirrors the top-left one horizontally, with the outer corner
                // at (22, 2).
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
                // Bottom-right bracket has its outer corner at (22, 22), so the four brackets
                // frame the 2 to 22 area.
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
        }.build()

        // The cache was assigned just above, so this returns the freshly built icon.
        return _scannerBarcode!!
    }

/**
 * Holds the built icon; null until the first getter call, and the shown code never resets it.
 */
private var _scannerBarcode: ImageVector? = null
