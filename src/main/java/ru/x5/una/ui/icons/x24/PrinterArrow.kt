/*
 * Builds a 24 by 24 printer-with-arrow vector icon and exposes it as an extension property on
 * UnaIcons.x24. The getter builds the ImageVector on the first read and stores it in a private
 * file-level variable, so later reads return that same instance. The icon is one black, even-odd
 * filled path made of four closed subpaths. A preview composable reads the property inside
 * UnaThemeV2.
 */
package ru.x5.una.ui.icons.x24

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

public val UnaIcons.x24.PrinterArrow: ImageVector
    get() {
        // Only the first read reaches the builder below; every later read returns the stored
        // vector without rebuilding the path.
        if (_printerArrow != null) {
            return _printerArrow!!
        }
        // The 24dp default size equals the 24-unit viewport, so one path unit is one dp at default
        // size; for example, point (12, 1) sits 12dp right and 1dp down.
        _printerArrow = ImageVector.Builder(name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterArrow", defaultWidth =
                24.0.dp, defaultHeight = 24.0.dp, viewportWidth = 24.0f, viewportHeight = 24.0f).apply {
            // With the EvenOdd fill type, a subpath that lies inside the outer body is cut out of
            // it, which gives the printer its hollow parts.
            path(fill = SolidColor(Color(0xFF000000)), stroke = null, strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap, strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f, pathFillType = PathFillType.EvenOdd) {
                // First subpath: an arrow whose shaft runs from the top-left corner to an L-shaped
                // head at (9, 0) to (2, 7). The 0.447715 and 0.552285 offsets are the usual Bezier
                // approximation of a radius-1 quarter circle, so its ends are rounded.
                moveTo(3.70711f, 0.292893f)
                curveTo(3.31658f, -0.0976311f, 2.68342f, -0.0976311f, 2.29289f, 0.292893f)
                curveTo(1.90237f, 0.683417f, 1.90237f, 1.31658f, 2.29289f, 1.70711f)
                lineTo(5.58579f, 5.0f)
                horizontalLineTo(3.0f)
                curveTo(2.44772f, 5.0f, 2.0f, 5.44772f, 2.0f, 6.0f)
                curveTo(2.0f, 6.55228f, 2.44772f, 7.0f, 3.0f, 7.0f)
                horizontalLineTo(8.0f)
                curveTo(8.55228f, 7.0f, 9.0f, 6.55228f, 9.0f, 6.0f)
                verticalLineTo(1.0f)
                curveTo(9.0f, 0.447715f, 8.55228f, 0.0f, 8.0f, 0.0f)
                curveTo(7.44772f, 0.0f, 7.0f, 0.447715f, 7.0f, 1.0f)
                verticalLineTo(3.58579f)
                lineTo(3.70711f, 0.292893f)
                close()
                // Second subpath: the outer outline. It has paper from y 1 to 9, a housing from y
                // 9 to 20 with radius-2 corners, and a tray that reaches y 23.
                moveTo(12.0f, 1.0f)
                curveTo(11.4477f, 1.0f, 11.0f, 1.44772f, 11.0f, 2.0f)
                curveTo(11.0f, 2.55228f, 11.4477f, 3.0f, 12.0f, 3.0f)
                horizontalLineTo(17.0f)
                verticalLineTo(9.0f)
                horizontalLineTo(3.0f)
                curveTo(1.89543f, 9.0f, 1.0f, 9.89543f, 1.0f, 11.0f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.1046f, 1.89543f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.5523f, 5.44772f, 23.0f, 6.0f, 23.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 23.0f, 19.0f, 22.5523f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 20.0f, 23.0f, 19.1046f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.89543f, 22.1046f, 9.0f, 21.0f, 9.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(2.0f)
                curveTo(19.0f, 1.44772f, 18.5523f, 1.0f, 18.0f, 1.0f)
                horizontalLineTo(12.0f)
                close()
                // Third subpath: it lies inside the housing, so it is cut out. A notch around y 14
                // to 16 between x 5 and 19 leaves a solid slot bar.
                moveTo(3.0f, 11.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(21.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(19.0f)
                verticalLineTo(16.0f)
                curveTo(19.5523f, 16.0f, 20.0f, 15.5523f, 20.0f, 15.0f)
                curveTo(20.0f, 14.4477f, 19.5523f, 14.0f, 19.0f, 14.0f)
                horizontalLineTo(18.0f)
                horizontalLineTo(6.0f)
                horizontalLineTo(5.0f)
                curveTo(4.44772f, 14.0f, 4.0f, 14.4477f, 4.0f, 15.0f)
                curveTo(4.0f, 15.5523f, 4.44772f, 16.0f, 5.0f, 16.0f)
                verticalLineTo(18.0f)
                horizontalLineTo(3.0f)
                verticalLineTo(11.0f)
                close()
                // Fourth subpath: it cuts a sheet-shaped window from x 7 to 17 and y 16 to 21 out
                // of the tray.
                moveTo(17.0f, 16.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                close()
            }
        }
                .build()
        // The assertion cannot fail here, because the line above has just stored the built vector.
        return _printerArrow!!
    }

/**
 * Stays null until the first read of PrinterArrow, and then holds the built icon.
 */
private var _printerArrow: ImageVector? = null

@Preview
@Composable
private fun IconPreview() {
    // Reading the property here runs the getter, which builds and caches the vector.
    UnaThemeV2(content = { UnaIcons.x24.PrinterArrow
    })
}
