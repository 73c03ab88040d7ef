/*
 * Defines a 24 by 24 dp vector icon as an extension property on UnaIcons.x24. The icon is built
 * from path commands on first access and cached in a file-private variable, so later reads return
 * the same ImageVector. The getter checks the cache, and if it is empty runs ImageVector.Builder
 * with one filled path made of four closed subpaths, then stores the result and returns it.
 * Because that path uses the even-odd rule, the two subpaths lying inside other subpaths render as
 * transparent holes instead of solid areas.
 */
package ru.x5.una.kmp.ui.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.una.kmp.ui.icons.UnaIcons

/**
 * Null until the getter first runs; afterwards it holds the built vector, and nothing in this file
 * resets it.
 */
private var _printerSettings: ImageVector? = null

val UnaIcons.x24.PrinterSettings: ImageVector
    get() {
        // Reads after the first skip building entirely, so the path commands are processed once
        // per process for this icon.
        if (_printerSettings != null) return _printerSettings!!
        
        // Viewport and default size are both 24, so one path unit maps to one dp; coordinates such
        // as 23.0 below sit one unit in from the far edge.
        _printerSettings = ImageVector.Builder(
            name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterSettings",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f
        ).apply {
            // With EvenOdd fill, a point is painted only when an odd number of subpath boundaries
            // surround it, which turns the circle and the rectangle below into cut-outs.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd
            ) {
                // First subpath is a closed lobed outline of alternating lines and cubic curves
                // spanning about 0 to 11 on both axes. Control points such as -0.229 dip below
                // zero, but the first curve's lowest point works out to about y = 0 (0.125·0.688 +
                // 0.75·(−0.229) + 0.125·0.688 ≈ 0).
                moveTo(4.72558f, 0.687943f)
                curveTo(5.02682f, -0.229395f, 6.3245f, -0.229396f, 6.62574f, 0.687943f)
                lineTo(6.91336f, 1.56379f)
                curveTo(7.09039f, 2.10289f, 7.68002f, 2.38683f, 8.21188f, 2.18912f)
                lineTo(9.07597f, 1.86791f)
                curveTo(9.981f, 1.53148f, 10.7901f, 2.54605f, 10.2607f, 3.35352f)
                lineTo(9.75527f, 4.12447f)
                curveTo(9.44416f, 4.599f, 9.58979f, 5.23703f, 10.076f, 5.52958f)
                lineTo(10.8659f, 6.00488f)
                curveTo(11.6932f, 6.5027f, 11.4044f, 7.76785f, 10.443f, 7.85741f)
                lineTo(9.52515f, 7.94292f)
                curveTo(8.96017f, 7.99555f, 8.55214f, 8.50721f, 8.62654f, 9.06974f)
                lineTo(8.74743f, 9.98363f)
                curveTo(8.87403f, 10.9408f, 7.70486f, 11.5039f, 7.03543f, 10.8081f)
                lineTo(6.39629f, 10.1438f)
                curveTo(6.00288f, 9.73487f, 5.34844f, 9.73487f, 4.95504f, 10.1438f)
                lineTo(4.31589f, 10.8081f)
                curveTo(3.64646f, 11.5039f, 2.47729f, 10.9408f, 2.6039f, 9.98364f)
                lineTo(2.72478f, 9.06974f)
                curveTo(2.79918f, 8.50721f, 2.39115f, 7.99555f, 1.82617f, 7.94292f)
                lineTo(0.908287f, 7.85741f)
                curveTo(-0.0530847f, 7.76785f, -0.341847f, 6.5027f, 0.485459f, 6.00488f)
                lineTo(1.27534f, 5.52958f)
                curveTo(1.76153f, 5.23703f, 1.90716f, 4.599f, 1.59605f, 4.12447f)
                lineTo(1.09062f, 3.35352f)
                curveTo(0.561233f, 2.54605f, 1.37032f, 1.53148f, 2.27535f, 1.86791f)
                lineTo(3.13944f, 2.18912f)
                curveTo(3.6713f, 2.38683f, 4.26093f, 2.10289f, 4.43796f, 1.56379f)
                lineTo(4.72558f, 0.687943f)
                close()
                // Circle of radius 2 centred at (5.676, 5.795), drawn as four quarter curves from
                // x 7.676 round through 3.676 and back; it lies inside the lobed outline, so
                // even-odd leaves it unpainted.
                moveTo(7.67571f, 5.7948f)
                curveTo(7.67571f, 6.89936f, 6.78028f, 7.7948f, 5.67571f, 7.7948f)
                curveTo(4.57114f, 7.7948f, 3.67571f, 6.89936f, 3.67571f, 5.7948f)
                curveTo(3.67571f, 4.69023f, 4.57114f, 3.7948f, 5.67571f, 3.7948f)
                curveTo(6.78028f, 3.7948f, 7.67571f, 4.69023f, 7.67571f, 5.7948f)
                close()
                // Third subpath is a single closed contour tracing both outer and inner edges of
                // the larger shape spanning x 1 to 23 and y 1 to 23. Its ends are rounded, e.g.
                // the radius-1 half-turn from (12.5, 9) through (11.5, 10) to (12.5, 11). It stays
                // right of x 11.5 down to y 11, clear of the lobed outline.
                moveTo(13.5f, 0.999969f)
                curveTo(12.9477f, 0.999969f, 12.5f, 1.44768f, 12.5f, 1.99997f)
                curveTo(12.5f, 2.55225f, 12.9477f, 2.99997f, 13.5f, 2.99997f)
                horizontalLineTo(17.0f)
                verticalLineTo(8.99997f)
                horizontalLineTo(12.5f)
                curveTo(11.9477f, 8.99997f, 11.5f, 9.44769f, 11.5f, 9.99997f)
                curveTo(11.5f, 10.5523f, 11.9477f, 11.0f, 12.5f, 11.0f)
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
                // The left side starts at y 12.5, below the lobed outline whose curves stay above
                // y 11.5, so the two subpaths never overlap and both stay painted.
                verticalLineTo(13.5f)
                curveTo(3.0f, 12.9477f, 2.55228f, 12.5f, 2.0f, 12.5f)
                curveTo(1.44772f, 12.5f, 1.0f, 12.9477f, 1.0f, 13.5f)
                verticalLineTo(18.0f)
                curveTo(1.0f, 19.1045f, 1.89543f, 20.0f, 3.0f, 20.0f)
                horizontalLineTo(5.0f)
                verticalLineTo(22.0f)
                curveTo(5.0f, 22.5523f, 5.44772f, 23.0f, 6.0f, 23.0f)
                horizontalLineTo(18.0f)
                curveTo(18.5523f, 23.0f, 19.0f, 22.5523f, 19.0f, 22.0f)
                verticalLineTo(20.0f)
                horizontalLineTo(21.0f)
                curveTo(22.1046f, 20.0f, 23.0f, 19.1045f, 23.0f, 18.0f)
                verticalLineTo(11.0f)
                curveTo(23.0f, 9.8954f, 22.1046f, 8.99997f, 21.0f, 8.99997f)
                horizontalLineTo(19.0f)
                verticalLineTo(1.99997f)
                curveTo(19.0f, 1.44768f, 18.5523f, 0.999969f, 18.0f, 0.999969f)
                horizontalLineTo(13.5f)
                close()
                // Rectangle x 7 to 17, y 16 to 21 is enclosed by the body contour, so even-odd
                // cuts it out; the steps to 19.0 add no corners and only split straight edges.
                moveTo(17.0f, 16.0f)
                verticalLineTo(19.0f)
                verticalLineTo(21.0f)
                horizontalLineTo(7.0f)
                verticalLineTo(19.0f)
                verticalLineTo(16.0f)
                horizontalLineTo(17.0f)
                close()
            }
        }.build()
        
        // Non-null here because the assignment above has just run.
        return _printerSettings!!
    }
