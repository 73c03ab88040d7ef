/*
 * Builds a 25×25 vector icon once and caches it in a private file-level field, so every later read
 * of the property returns the same ImageVector. The icon has two filled paths: a black even-odd
 * outline with cut-out regions, and a solid circle in a second color at the top-right corner.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X24.PrinterWDot: ImageVector
    get() {
        // The first read builds and stores the vector; any later read skips the builder and
        // returns the stored instance.
        if (_PrinterWDot != null) {
            return _PrinterWDot!!
        }
        // The viewport matches the 25 dp default size, so one path unit draws as one dp at the
        // default size.
        _PrinterWDot = Builder(name = "Medium.PrinterWDot", defaultWidth = 25.0.dp, defaultHeight =
                25.0.dp, viewportWidth = 25.0f, viewportHeight = 25.0f).apply {
            // EvenOdd fill makes the later closed subpaths, which lie inside this outer outline,
            // render as transparent holes instead of solid black.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                moveTo(19.0f, 9.659f)
                curveTo(18.255f, 9.395f, 17.577f, 8.989f, 17.000f, 8.472f)
                verticalLineTo(10.0f)
                horizontalLineTo(7.000f)
                verticalLineTo(4.000f)
                horizontalLineTo(15.0f)
                curveTo(15.0f, 3.299f, 15.120f, 2.626f, 15.341f, 2.000f)
                horizontalLineTo(6.000f)
                curveTo(5.448f, 2.000f, 5.000f, 2.448f, 5.000f, 3.000f)
                verticalLineTo(10.0f)
                horizontalLineTo(3.000f)
                curveTo(1.895f, 10.0f, 1.000f, 10.895f, 1.000f, 12.0f)
                verticalLineTo(19.0f)
                curveTo(1.000f, 20.105f, 1.895f, 21.0f, 3.000f, 21.0f)
                horizontalLineTo(5.000f)
                verticalLineTo(23.0f)
                curveTo(5.000f, 23.552f, 5.448f, 24.0f, 6.000f, 24.0f)
                horizontalLineTo(18.0f)
                curveTo(18.552f, 24.0f, 19.0f, 23.552f, 19.0f, 23.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(21.0f)
                curveTo(22.105f, 21.0f, 23.0f, 20.105f, 23.0f, 19.0f)
                verticalLineTo(12.0f)
                curveTo(23.0f, 10.895f, 22.105f, 10.0f, 21.0f, 10.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(9.659f)
                close()
                // This subpath lies inside the outer outline, so even-odd filling cuts it out,
                // leaving a black frame.
                moveTo(3.000f, 12.0f)
                horizontalLineTo(6.000f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(17.0f)
                curveTo(19.552f, 17.0f, 20.0f, 16.552f, 20.0f, 16.0f)
                curveTo(20.0f, 15.448f, 19.552f, 15.0f, 19.0f, 15.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.000f)
                horizontalLineTo(5.000f)
                curveTo(4.448f, 15.0f, 4.000f, 15.448f, 4.000f, 16.0f)
                curveTo(4.000f, 16.552f, 4.448f, 17.0f, 5.000f, 17.0f)
                verticalLineTo(19.0f)
                horizontalLineTo(3.000f)
                verticalLineTo(12.0f)
                close()
                // The rectangle from (7, 17) to (17, 22) sits inside the outer outline but outside
                // the previous hole, so even-odd filling makes it solid black.
                moveTo(17.0f, 17.0f)
                verticalLineTo(20.0f)
                verticalLineTo(22.0f)
                horizontalLineTo(7.000f)
                verticalLineTo(20.0f)
                verticalLineTo(17.0f)
                horizontalLineTo(17.0f)
                close()
            }
            path(fill = SolidColor(Color(0xFFE6341C)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = DefaultFillType) {
                moveTo(21.0f, 4.0f)
                // The start shifts from (21, 4) to (17, 4). The two half-arcs of radius 4 then go
                // to (25, 4) and back, forming a full circle centred at (21, 4) that spans x 17–25
                // and y 0–8.
                moveToRelative(-4.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, 8.0f, 0.0f)
                arcToRelative(4.0f, 4.0f, 0.0f, true, true, -8.0f, 0.0f)
            }
        }
                .build()
        return _PrinterWDot!!
    }

/**
 * Stays null until the getter's first call and is never reset afterwards.
 */
private var _PrinterWDot: ImageVector? = null
