/*
 * Builds a 16 by 16 dp vector icon on the first read of the ScannerBarcodeRay extension property
 * and keeps it in a file-private nullable field, so later reads return the same ImageVector. The
 * getter checks the field, builds through ImageVector.Builder only when the field is null, stores
 * the result and then returns it. All drawing is one black even-odd path inside a group clipped to
 * the viewport. The path is made of four rounded corner brackets, a bar with three downward legs
 * and three short rounded bars above it.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * ScannerBarcodeRay — сканирование штрихкода.
 */

public val HaloIcons.X16.ScannerBarcodeRay: ImageVector
    get() {
        // A non-null field means the icon was built before, so the builder below runs only while
        // the field is still null.
        if (_ScannerBarcodeRay != null) {
            return _ScannerBarcodeRay!!
        }
        // The viewport matches the 16 dp default size, so one path unit maps to one dp at the
        // default size.
        _ScannerBarcodeRay = ImageVector.Builder(
            name = "Small.ScannerBarcodeRay", defaultWidth = 16.0.dp, defaultHeight =
            16.0.dp, viewportWidth = 16.0f, viewportHeight = 16.0f
        ).apply {
            // Clip the drawing to the 16x16 viewport
            group(
                clipPathData = PathData {
                    moveTo(0.0f, 0.0f)
                    horizontalLineToRelative(16.0f)
                    verticalLineToRelative(16.0f)
                    horizontalLineToRelative(-16.0f)
                    close()
                }
            ) {
                // With even-odd fill, a point is filled when it lies inside an odd number of
                // subpaths. The subpaths below do not overlap, so each fills solid, but a new
                // shape drawn over one of them would punch a hole in it.
                path(
                    fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth =
                    0.0f, strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd
                ) {
                    // Top-left bracket: the outer edge runs at 0.25 and the inner edge at 1.75, a
                    // 1.5-unit stroke. The corner curves with radius 2.75 outside (0.25 to 3.0)
                    // and 1.25 inside (1.75 to 3.0), and the arm ends at 5.0 are capped by
                    // half-round curves of radius 0.75.
                    moveTo(0.25f, 3.0f)
                    curveTo(0.25f, 1.481f, 1.481f, 0.25f, 3.0f, 0.25f)
                    horizontalLineTo(5.0f)
                    curveTo(5.414f, 0.25f, 5.75f, 0.586f, 5.75f, 1.0f)
                    curveTo(5.75f, 1.414f, 5.414f, 1.75f, 5.0f, 1.75f)
                    horizontalLineTo(3.0f)
                    curveTo(2.31f, 1.75f, 1.75f, 2.31f, 1.75f, 3.0f)
                    verticalLineTo(5.0f)
                    curveTo(1.75f, 5.414f, 1.414f, 5.75f, 1.0f, 5.75f)
                    curveTo(0.586f, 5.75f, 0.25f, 5.414f, 0.25f, 5.0f)
                    verticalLineTo(3.0f)
                    close()
                    // Bottom-left bracket, the top-left one mirrored about y = 8, so 3.0 becomes
                    // 13.0 and 0.25 becomes 15.75.
                    moveTo(0.25f, 13.0f)
                    curveTo(0.25f, 14.519f, 1.481f, 15.75f, 3.0f, 15.75f)
                    horizontalLineTo(5.0f)
                    curveTo(5.414f, 15.75f, 5.75f, 15.414f, 5.75f, 15.0f)
                    curveTo(5.75f, 14.586f, 5.414f, 14.25f, 5.0f, 14.25f)
                    horizontalLineTo(3.0f)
                    curveTo(2.31f, 14.25f, 1.75f, 13.69f, 1.75f, 13.0f)
                    verticalLineTo(11.0f)
                    curveTo(1.75f, 10.586f, 1.414f, 10.25f, 1.0f, 10.25f)
                    curveTo(0.586f, 10.25f, 0.25f, 10.586f, 0.25f, 11.0f)
                    verticalLineTo(13.0f)
                    close()
                    // Top-right bracket, mirrored about x = 8, with its arms ending at x = 11 and
                    // y = 5.
                    moveTo(13.0f, 0.25f)
                    curveTo(14.519f, 0.25f, 15.75f, 1.481f, 15.75f, 3.0f)
                    verticalLineTo(5.0f)
                    curveTo(15.75f, 5.414f, 15.414f, 5.75f, 15.0f, 5.75f)
                    curveTo(14.586f, 5.75f, 14.25f, 5.414f, 14.25f, 5.0f)
                    verticalLineTo(3.0f)
                    curveTo(14.25f, 2.31f, 13.69f, 1.75f, 13.0f, 1.75f)
                    horizontalLineTo(11.0f)
                    curveTo(10.586f, 1.75f, 10.25f, 1.414f, 10.25f, 1.0f)
                    curveTo(10.25f, 0.586f, 10.586f, 0.25f, 11.0f, 0.25f)
                    horizontalLineTo(13.0f)
                    close()
                    // Bottom-right bracket, mirrored about both axes.
                    moveTo(15.75f, 13.0f)
                    curveTo(15.75f, 14.519f, 14.519f, 15.75f, 13.0f, 15.75f)
                    horizontalLineTo(11.0f)
                    curveTo(10.586f, 15.75f, 10.25f, 15.414f, 10.25f, 15.0f)
                    curveTo(10.25f, 14.586f, 10.586f, 14.25f, 11.0f, 14.25f)
                    horizontalLineTo(13.0f)
                    curveTo(13.69f, 14.25f, 14.25f, 13.69f, 14.25f, 13.0f)
                    verticalLineTo(11.0f)
                    curveTo(14.25f, 10.586f, 14.586f, 10.25f, 15.0f, 10.25f)
                    curveTo(15.414f, 10.25f, 15.75f, 10.586f, 15.75f, 11.0f)
                    verticalLineTo(13.0f)
                    close()
                    // Horizontal bar from y 7.25 to 8.75 with rounded ends at x 2.25 and 13.75.
                    // Three legs 1.5 wide, centred on x 5, 8 and 11, drop from it to rounded ends
                    // at y 12.75.
                    moveTo(5.0f, 7.25f)
                    // These three moves all stay on y 7.25, so together they draw one straight top
                    // edge from x 5 to 13.
                    horizontalLineTo(8.0f)
                    horizontalLineTo(11.0f)
                    horizontalLineTo(13.0f)
                    curveTo(13.414f, 7.25f, 13.75f, 7.586f, 13.75f, 8.0f)
                    curveTo(13.75f, 8.414f, 13.414f, 8.75f, 13.0f, 8.75f)
                    horizontalLineTo(11.75f)
                    verticalLineTo(12.0f)
                    curveTo(11.75f, 12.414f, 11.414f, 12.75f, 11.0f, 12.75f)
                    curveTo(10.586f, 12.75f, 10.25f, 12.414f, 10.25f, 12.0f)
                    verticalLineTo(8.75f)
                    horizontalLineTo(8.75f)
                    verticalLineTo(12.0f)
                    curveTo(8.75f, 12.414f, 8.414f, 12.75f, 8.0f, 12.75f)
                    curveTo(7.586f, 12.75f, 7.25f, 12.414f, 7.25f, 12.0f)
                    verticalLineTo(8.75f)
                    horizontalLineTo(5.75f)
                    verticalLineTo(12.0f)
                    curveTo(5.75f, 12.414f, 5.414f, 12.75f, 5.0f, 12.75f)
                    curveTo(4.586f, 12.75f, 4.25f, 12.414f, 4.25f, 12.0f)
                    verticalLineTo(8.75f)
                    horizontalLineTo(3.0f)
                    curveTo(2.586f, 8.75f, 2.25f, 8.414f, 2.25f, 8.0f)
                    curveTo(2.25f, 7.586f, 2.586f, 7.25f, 3.0f, 7.25f)
                    horizontalLineTo(5.0f)
                    close()
                    // Three short pills above the bar, each 1.5 wide and running from y 3.25 to
                    // 5.75, centred on x 5, 8 and 11 so they line up with the legs below.
                    moveTo(5.0f, 3.25f)
                    curveTo(5.414f, 3.25f, 5.75f, 3.586f, 5.75f, 4.0f)
                    verticalLineTo(5.0f)
                    curveTo(5.75f, 5.414f, 5.414f, 5.75f, 5.0f, 5.75f)
                    curveTo(4.586f, 5.75f, 4.25f, 5.414f, 4.25f, 5.0f)
                    verticalLineTo(4.0f)
                    curveTo(4.25f, 3.586f, 4.586f, 3.25f, 5.0f, 3.25f)
                    close()
                    moveTo(8.0f, 3.25f)
                    curveTo(8.414f, 3.25f, 8.75f, 3.586f, 8.75f, 4.0f)
                    verticalLineTo(5.0f)
                    curveTo(8.75f, 5.414f, 8.414f, 5.75f, 8.0f, 5.75f)
                    curveTo(7.586f, 5.75f, 7.25f, 5.414f, 7.25f, 5.0f)
                    verticalLineTo(4.0f)
                    curveTo(7.25f, 3.586f, 7.586f, 3.25f, 8.0f, 3.25f)
                    close()
                    // This pill starts at its right side and runs counter-clockwise, unlike the
                    // two before it. Under even-odd fill the winding direction does not change
                    // what is filled.
                    moveTo(11.75f, 4.0f)
                    curveTo(11.75f, 3.586f, 11.414f, 3.25f, 11.0f, 3.25f)
                    curveTo(10.586f, 3.25f, 10.25f, 3.586f, 10.25f, 4.0f)
                    verticalLineTo(5.0f)
                    curveTo(10.25f, 5.414f, 10.586f, 5.75f, 11.0f, 5.75f)
                    curveTo(11.414f, 5.75f, 11.75f, 5.414f, 11.75f, 5.0f)
                    verticalLineTo(4.0f)
                    close()
                }
            }
        }
            .build()
        // The field was assigned just above, so the non-null assertion here holds.
        return _ScannerBarcodeRay!!
    }

/**
 * Cache for the built icon; it is null until the getter first runs and is never reset in this
 * file.
 */
private var _ScannerBarcodeRay: ImageVector? = null
