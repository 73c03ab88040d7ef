/*
 * Defines a 24×24 barcode-scanner icon as a lazily built Compose ImageVector: four rounded corner
 * brackets in the corners and three vertical bars in the middle, all filled solid black. The
 * getter builds the vector on first access, stores it in the private `_ScannerBarcode` field
 * below, and returns that same instance on every later read.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The vector is built once and then reused, so callers must not expect a fresh ImageVector from
 * each access.
 */
public val HaloIcons.X24.ScannerBarcode: ImageVector
    get() {
        // A non-null cache means the path data was already assembled, so the builder below is
        // skipped.
        if (_ScannerBarcode != null) {
            return _ScannerBarcode!!
        }
        // The 24dp default size equals the 24-unit viewport, so one path unit maps to exactly 1dp
        // at the default size.
        _ScannerBarcode = ImageVector.Builder(name = "Medium.ScannerBarcode", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight =
                24.0f).apply {
            // Fill only, with no stroke; the subpaths never overlap, so each closed outline fills
            // solid under EvenOdd.
            path(fill = SolidColor(Color(0xFF000000)), fillAlpha = 1.0f, stroke = null,
                    strokeAlpha = 1.0f, strokeLineWidth = 0.0f, strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin, strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd)
            {
                // This traces the top-left bracket, whose outer corner is a quarter circle of
                // radius 3 from (2,5) to (5,2). Its control points sit 1.657 units in, about 0.552
                // × 3, the usual cubic approximation of a circular arc. Each arm is 2 units thick,
                // runs out to 7 or 8, and ends in a radius-1 cap.
                moveTo(2.0f, 5.0f)
                curveTo(2.0f, 3.343f, 3.343f, 2.0f, 5.0f, 2.0f)
                horizontalLineTo(7.0f)
                curveTo(7.552f, 2.0f, 8.0f, 2.448f, 8.0f, 3.0f)
                curveTo(8.0f, 3.552f, 7.552f, 4.0f, 7.0f, 4.0f)
                horizontalLineTo(5.0f)
                curveTo(4.448f, 4.0f, 4.0f, 4.448f, 4.0f, 5.0f)
                verticalLineTo(7.0f)
                curveTo(4.0f, 7.552f, 3.552f, 8.0f, 3.0f, 8.0f)
                curveTo(2.448f, 8.0f, 2.0f, 7.552f, 2.0f, 7.0f)
                verticalLineTo(5.0f)
                close()
                // This is the first of three bars, each 2 wide and 10 tall, spanning y 7.001 to
                // 17.001 with radius-1 rounded ends. The bars are centred at x 8, 12 and 16.
                moveTo(8.0f, 7.001f)
                curveTo(8.552f, 7.001f, 9.0f, 7.449f, 9.0f, 8.001f)
                verticalLineTo(16.001f)
                curveTo(9.0f, 16.553f, 8.552f, 17.001f, 8.0f, 17.001f)
                curveTo(7.448f, 17.001f, 7.0f, 16.553f, 7.0f, 16.001f)
                verticalLineTo(8.001f)
                curveTo(7.0f, 7.449f, 7.448f, 7.001f, 8.0f, 7.001f)
                close()
                moveTo(12.0f, 7.001f)
                curveTo(12.552f, 7.001f, 13.0f, 7.449f, 13.0f, 8.001f)
                verticalLineTo(16.001f)
                curveTo(13.0f, 16.553f, 12.552f, 17.001f, 12.0f, 17.001f)
                curveTo(11.448f, 17.001f, 11.0f, 16.553f, 11.0f, 16.001f)
                verticalLineTo(8.001f)
                curveTo(11.0f, 7.449f, 11.448f, 7.001f, 12.0f, 7.001f)
                close()
                // This bar is traced in the opposite direction to the other two. Under EvenOdd
                // filling, winding direction does not change the filled result.
                moveTo(17.0f, 8.001f)
                curveTo(17.0f, 7.449f, 16.552f, 7.001f, 16.0f, 7.001f)
                curveTo(15.448f, 7.001f, 15.0f, 7.449f, 15.0f, 8.001f)
                verticalLineTo(16.001f)
                curveTo(15.0f, 16.553f, 15.448f, 17.001f, 16.0f, 17.001f)
                curveTo(16.552f, 17.001f, 17.0f, 16.553f, 17.0f, 16.001f)
                verticalLineTo(8.001f)
                close()
                // This is the bottom-left bracket, the top-left shape mirrored vertically about y
                // = 12.
                moveTo(5.0f, 22.0f)
                curveTo(3.343f, 22.0f, 2.0f, 20.657f, 2.0f, 19.0f)
                verticalLineTo(17.0f)
                curveTo(2.0f, 16.448f, 2.448f, 16.0f, 3.0f, 16.0f)
                curveTo(3.552f, 16.0f, 4.0f, 16.448f, 4.0f, 17.0f)
                verticalLineTo(19.0f)
                curveTo(4.0f, 19.552f, 4.448f, 20.0f, 5.0f, 20.0f)
                horizontalLineTo(7.0f)
                curveTo(7.552f, 20.0f, 8.0f, 20.448f, 8.0f, 21.0f)
                curveTo(8.0f, 21.552f, 7.552f, 22.0f, 7.0f, 22.0f)
                horizontalLineTo(5.0f)
                close()
                // This is the top-right bracket, the top-left shape mirrored horizontally about x
                // = 12.
                moveTo(22.0f, 5.0f)
                curveTo(22.0f, 3.343f, 20.657f, 2.0f, 19.0f, 2.0f)
                horizontalLineTo(17.0f)
                curveTo(16.448f, 2.0f, 16.0f, 2.448f, 16.0f, 3.0f)
                curveTo(16.0f, 3.552f, 16.448f, 4.0f, 17.0f, 4.0f)
                horizontalLineTo(19.0f)
                curveTo(19.552f, 4.0f, 20.0f, 4.448f, 20.0f, 5.0f)
                verticalLineTo(7.0f)
                curveTo(20.0f, 7.552f, 20.448f, 8.0f, 21.0f, 8.0f)
                curveTo(21.552f, 8.0f, 22.0f, 7.552f, 22.0f, 7.0f)
                verticalLineTo(5.0f)
                close()
                // This is the bottom-right bracket, the top-left shape mirrored about both axes.
                moveTo(19.0f, 22.0f)
                curveTo(20.657f, 22.0f, 22.0f, 20.657f, 22.0f, 19.0f)
                verticalLineTo(17.0f)
                curveTo(22.0f, 16.448f, 21.552f, 16.0f, 21.0f, 16.0f)
                curveTo(20.448f, 16.0f, 20.0f, 16.448f, 20.0f, 17.0f)
                verticalLineTo(19.0f)
                curveTo(20.0f, 19.552f, 19.552f, 20.0f, 19.0f, 20.0f)
                horizontalLineTo(17.0f)
                curveTo(16.448f, 20.0f, 16.0f, 20.448f, 16.0f, 21.0f)
                curveTo(16.0f, 21.552f, 16.448f, 22.0f, 17.0f, 22.0f)
                horizontalLineTo(19.0f)
                close()
            }
        }
        .build()
        // The cache was assigned just above, so the non-null assertion here cannot fail on this
        // path.
        return _ScannerBarcode!!
    }

/**
 * This field holds the cached icon; it stays null until the getter first runs.
 */
private var _ScannerBarcode: ImageVector? = null
