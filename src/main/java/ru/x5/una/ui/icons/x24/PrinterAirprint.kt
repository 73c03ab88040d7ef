/*
 * Builds a 24 by 24 dp printer icon with two arcs above it, exposed as an extension property on
 * UnaIcons.x24. The getter builds the vector once, stores it in a file-level variable and returns
 * that same instance on later reads. The whole shape is one black path whose overlapping subpaths
 * carve the holes. A preview composable renders the icon inside the theme.
 */
package ru.x5.una.ui.icons.x24

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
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
 * Holds the built vector; stays null until the getter first runs. The suppression allows the
 * leading underscore in this backing name.
 */
@Suppress("ObjectPropertyName")
private var _printerAirprint: ImageVector? = null

val UnaIcons.x24.PrinterAirprint: ImageVector
    get() {
        // Lazy build, so the path commands run only on the first read.
        if (_printerAirprint == null) {
            // The viewport matches the default size, so one path unit is one dp. For example, the
            // point (12, 1) draws 12 dp across and 1 dp down.
            _printerAirprint = ImageVector.Builder(
                name = "ru.x5.una.ui.theme.v2.UnaThemeV2.PrinterAirprint",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
            ).apply {
                // Even-odd fill leaves a region empty wherever it is enclosed by an even number of
                // subpaths. This is how the slot and the body interior become holes inside the
                // outer outline, leaving rims 2 units wide.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    pathFillType = PathFillType.EvenOdd,
                ) {
                    // Outer arc band, centred on (12, 10) between radius 9 at (12, 1) and radius 7
                    // at (12, 3). Its ends are rounded caps near 45 degrees either side of
                    // vertical.
                    moveTo(8.55585f, 1.68509f)
                    curveTo(9.64778f, 1.23279f, 10.8181f, 1f, 12f, 1f)
                    curveTo(13.1819f, 1f, 14.3522f, 1.23279f, 15.4441f, 1.68508f)
                    curveTo(16.5361f, 2.13738f, 17.5282f, 2.80031f, 18.364f, 3.63604f)
                    curveTo(18.7545f, 4.02656f, 18.7545f, 4.65973f, 18.364f, 5.05025f)
                    curveTo(17.9734f, 5.44078f, 17.3403f, 5.44078f, 16.9497f, 5.05025f)
                    curveTo(16.2997f, 4.40024f, 15.5281f, 3.88463f, 14.6788f, 3.53284f)
                    curveTo(13.8295f, 3.18106f, 12.9193f, 3f, 12f, 3f)
                    curveTo(11.0807f, 3f, 10.1705f, 3.18106f, 9.32121f, 3.53284f)
                    curveTo(8.47194f, 3.88463f, 7.70026f, 4.40024f, 7.05025f, 5.05025f)
                    curveTo(6.65973f, 5.44078f, 6.02656f, 5.44078f, 5.63604f, 5.05025f)
                    curveTo(5.24551f, 4.65973f, 5.24551f, 4.02657f, 5.63604f, 3.63604f)
                    curveTo(6.47176f, 2.80031f, 7.46392f, 2.13738f, 8.55585f, 1.68509f)
                    close()
                    // Inner arc band around the same centre, between radius 6 at (12, 4) and
                    // radius 4 at (12, 6).
                    moveTo(9.7039f, 4.45672f)
                    curveTo(10.4319f, 4.15519f, 11.2121f, 4f, 12f, 4f)
                    curveTo(12.7879f, 4f, 13.5681f, 4.15519f, 14.2961f, 4.45672f)
                    curveTo(15.0241f, 4.75825f, 15.6855f, 5.20021f, 16.2426f, 5.75736f)
                    curveTo(16.6332f, 6.14788f, 16.6332f, 6.78105f, 16.2426f, 7.17157f)
                    curveTo(15.8521f, 7.5621f, 15.219f, 7.5621f, 14.8284f, 7.17157f)
                    curveTo(14.457f, 6.80014f, 14.016f, 6.5055f, 13.5307f, 6.30448f)
                    curveTo(13.0454f, 6.10346f, 12.5253f, 6f, 12f, 6f)
                    curveTo(11.4747f, 6f, 10.9546f, 6.10346f, 10.4693f, 6.30448f)
                    curveTo(9.98396f, 6.5055f, 9.54301f, 6.80014f, 9.17157f, 7.17157f)
                    curveTo(8.78105f, 7.5621f, 8.14788f, 7.5621f, 7.75736f, 7.17157f)
                    curveTo(7.36683f, 6.78105f, 7.36683f, 6.14789f, 7.75736f, 5.75736f)
                    curveTo(8.31451f, 5.20021f, 8.97594f, 4.75825f, 9.7039f, 4.45672f)
                    close()
                    // Outer body outline from (1, 9) to (23, 20) with corners of radius 2, plus a
                    // tab down to y 23 between x 5 and x 19.
                    moveTo(3f, 9f)
                    curveTo(1.89543f, 9f, 1f, 9.89543f, 1f, 11f)
                    verticalLineTo(18f)
                    curveTo(1f, 19.1046f, 1.89543f, 20f, 3f, 20f)
                    horizontalLineTo(5f)
                    verticalLineTo(22f)
                    curveTo(5f, 22.5523f, 5.44772f, 23f, 6f, 23f)
                    horizontalLineTo(18f)
                    curveTo(18.5523f, 23f, 19f, 22.5523f, 19f, 22f)
                    verticalLineTo(20f)
                    horizontalLineTo(21f)
                    curveTo(22.1046f, 20f, 23f, 19.1046f, 23f, 18f)
                    verticalLineTo(11f)
                    curveTo(23f, 9.89543f, 22.1046f, 9f, 21f, 9f)
                    horizontalLineTo(3f)
                    close()
                    // Paper slot from (7, 16) to (17, 21). It lies inside the outline, so it
                    // renders empty.
                    moveTo(17f, 21f)
                    horizontalLineTo(7f)
                    verticalLineTo(19f)
                    verticalLineTo(16f)
                    horizontalLineTo(17f)
                    verticalLineTo(19f)
                    verticalLineTo(21f)
                    close()
                    // Body interior from (3, 11) to (21, 18). It excludes a rounded bar from y 14
                    // to 16 and the area below that bar, so the bar stays filled.
                    moveTo(4f, 15f)
                    curveTo(4f, 15.5523f, 4.44772f, 16f, 5f, 16f)
                    verticalLineTo(18f)
                    horizontalLineTo(3f)
                    verticalLineTo(11f)
                    horizontalLineTo(21f)
                    verticalLineTo(18f)
                    horizontalLineTo(19f)
                    verticalLineTo(16f)
                    curveTo(19.5523f, 16f, 20f, 15.5523f, 20f, 15f)
                    curveTo(20f, 14.4477f, 19.5523f, 14f, 19f, 14f)
                    horizontalLineTo(18f)
                    horizontalLineTo(6f)
                    horizontalLineTo(5f)
                    curveTo(4.44772f, 14f, 4f, 14.4477f, 4f, 15f)
                    close()
                }
            }.build()
        }
        // Cannot fail: the branch above assigns the value whenever it was null.
        return _printerAirprint!!
    }

@Preview(showBackground = true)
@Composable
private fun IconPreview() {
    UnaThemeV2 {
        // An unspecified tint draws the path's own black fill instead of applying a content
        // colour.
        Icon(
            imageVector = UnaIcons.x24.PrinterAirprint,
            contentDescription = "2456/182",
            tint = Color.Unspecified,
        )
    }
}
