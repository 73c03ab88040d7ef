/*
 * Defines a 16 by 16 dp vector icon as an extension property on HaloIcons.X16, cached in a private
 * top-level nullable field. The getter returns the cached ImageVector if one exists. Otherwise it
 * builds the image once with ImageVector.Builder, stores it in the field and returns it. The
 * drawing is a single black-filled path inside a group clipped to the whole viewport, and it is
 * made of five closed subpaths: a downward arrow, an outer outline with two legs, an inner cutout,
 * and two arcs stacked above them.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathData
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * The receiver HaloIcons.X16 only serves as a namespace and the getter never reads it, so the
 * unused-receiver warning is suppressed.
 */
@Suppress("UnusedReceiverParameter")
val HaloIcons.X16.PrinterAirprintArrow: ImageVector get() {
    // After the first read, every later read returns the same cached instance instead of building
    // a new one.
    if (_PrinterAirprintArrow != null) {
        return _PrinterAirprintArrow!!
    }
    // Default size and viewport are both 16, so one path unit equals one dp at default size; for
    // example, x 8.0 is the horizontal centre.
    _PrinterAirprintArrow = ImageVector.Builder(name = "Small.PrinterAirprintArrow", defaultWidth = 16.dp, defaultHeight = 16.dp,
                viewportWidth = 16.0f, viewportHeight = 16.0f).apply {
        // The clip rectangle runs from (0,0) to (16,16), which is exactly the viewport, so any
        // drawing outside the icon bounds is cut off.
        group(clipPathData = PathData {
            moveTo(0.0f, 0.0f)
            horizontalLineToRelative(16.0f)
            verticalLineToRelative(16.0f)
            horizontalLineToRelative(-16.0f)
            close()
        }) {
            // All subpaths share one path and fill, with Color alpha 0xFF, so they render as a
            // single opaque black shape.
            path(fill = SolidColor(Color(0xFF000000))) {
                // Arrow: a stem 1.5 wide (x 7.25 to 8.75) starts at y 11.028 and ends in a chevron
                // whose tip is near (8, 15.64).
                moveTo(8.0f, 11.028f)
                curveTo(8.414f, 11.029f, 8.75f, 11.364f, 8.75f, 11.778f)
                verticalLineTo(13.301f)
                lineTo(9.136f, 12.914f)
                lineTo(9.193f, 12.863f)
                curveTo(9.488f, 12.623f, 9.922f, 12.64f, 10.196f, 12.914f)
                curveTo(10.471f, 13.189f, 10.488f, 13.623f, 10.248f, 13.918f)
                lineTo(10.196f, 13.975f)
                lineTo(8.53f, 15.642f)
                curveTo(8.256f, 15.916f, 7.821f, 15.934f, 7.526f, 15.693f)
                lineTo(7.47f, 15.642f)
                lineTo(5.803f, 13.975f)
                curveTo(5.51f, 13.682f, 5.51f, 13.207f, 5.803f, 12.914f)
                curveTo(6.095f, 12.622f, 6.57f, 12.622f, 6.863f, 12.914f)
                lineTo(7.25f, 13.301f)
                verticalLineTo(11.778f)
                curveTo(7.25f, 11.365f, 7.586f, 11.029f, 8.0f, 11.028f)
                close()
                // Outer outline spanning x 0.25 to 15.75 and y 5.448 to 12.948, with corner radius
                // 1.75. Two legs drop to y 15.448 at x 3.75–5.25 and 10.75–12.25, which leaves the
                // gap between them where the arrow sits.
                moveTo(14.0f, 5.448f)
                curveTo(14.967f, 5.448f, 15.75f, 6.232f, 15.75f, 7.198f)
                verticalLineTo(11.198f)
                curveTo(15.75f, 12.165f, 14.967f, 12.948f, 14.0f, 12.948f)
                horizontalLineTo(12.25f)
                verticalLineTo(14.698f)
                curveTo(12.25f, 15.113f, 11.914f, 15.448f, 11.5f, 15.448f)
                curveTo(11.086f, 15.448f, 10.75f, 15.113f, 10.75f, 14.698f)
                verticalLineTo(10.948f)
                curveTo(10.75f, 10.81f, 10.638f, 10.698f, 10.5f, 10.698f)
                horizontalLineTo(5.5f)
                curveTo(5.362f, 10.698f, 5.25f, 10.81f, 5.25f, 10.948f)
                verticalLineTo(14.698f)
                curveTo(5.25f, 15.113f, 4.914f, 15.448f, 4.5f, 15.448f)
                curveTo(4.086f, 15.448f, 3.75f, 15.113f, 3.75f, 14.698f)
                verticalLineTo(12.948f)
                horizontalLineTo(2.0f)
                curveTo(1.033f, 12.948f, 0.25f, 12.165f, 0.25f, 11.198f)
                verticalLineTo(7.198f)
                curveTo(0.25f, 6.232f, 1.033f, 5.448f, 2.0f, 5.448f)
                horizontalLineTo(14.0f)
                close()
                // This cutout winds opposite to the outer outline, so under the default non-zero
                // fill rule it punches a hole, leaving a 1.5-wide frame. The bar from x 2.75 to
                // 13.25 at y 9.198–10.698 stays filled.
                moveTo(2.0f, 6.948f)
                curveTo(1.862f, 6.948f, 1.75f, 7.06f, 1.75f, 7.198f)
                verticalLineTo(11.198f)
                curveTo(1.75f, 11.336f, 1.862f, 11.448f, 2.0f, 11.448f)
                horizontalLineTo(3.75f)
                verticalLineTo(10.948f)
                curveTo(3.75f, 10.863f, 3.758f, 10.78f, 3.77f, 10.698f)
                horizontalLineTo(3.5f)
                curveTo(3.086f, 10.698f, 2.75f, 10.363f, 2.75f, 9.948f)
                curveTo(2.75f, 9.534f, 3.086f, 9.198f, 3.5f, 9.198f)
                horizontalLineTo(12.5f)
                curveTo(12.914f, 9.198f, 13.25f, 9.534f, 13.25f, 9.948f)
                curveTo(13.25f, 10.363f, 12.914f, 10.698f, 12.5f, 10.698f)
                horizontalLineTo(12.231f)
                curveTo(12.242f, 10.78f, 12.25f, 10.863f, 12.25f, 10.948f)
                verticalLineTo(11.448f)
                horizontalLineTo(14.0f)
                curveTo(14.138f, 11.448f, 14.25f, 11.336f, 14.25f, 11.198f)
                verticalLineTo(7.198f)
                curveTo(14.25f, 7.06f, 14.138f, 6.948f, 14.0f, 6.948f)
                horizontalLineTo(2.0f)
                close()
                // Smaller arc, 1.5 thick (y 2.542 to 4.042 at the centre), with rounded ends near
                // x 4.66 and 11.34.
                moveTo(8.0f, 2.542f)
                curveTo(8.58f, 2.542f, 9.155f, 2.656f, 9.69f, 2.878f)
                curveTo(10.159f, 3.072f, 10.591f, 3.346f, 10.966f, 3.686f)
                lineTo(11.123f, 3.836f)
                lineTo(11.175f, 3.893f)
                curveTo(11.415f, 4.187f, 11.398f, 4.622f, 11.123f, 4.897f)
                curveTo(10.848f, 5.171f, 10.414f, 5.188f, 10.119f, 4.947f)
                lineTo(10.063f, 4.897f)
                lineTo(9.85f, 4.704f)
                curveTo(9.628f, 4.523f, 9.382f, 4.374f, 9.116f, 4.264f)
                curveTo(8.762f, 4.117f, 8.383f, 4.042f, 8.0f, 4.042f)
                curveTo(7.617f, 4.042f, 7.238f, 4.117f, 6.884f, 4.264f)
                curveTo(6.53f, 4.41f, 6.208f, 4.626f, 5.938f, 4.897f)
                curveTo(5.645f, 5.189f, 5.17f, 5.189f, 4.877f, 4.897f)
                curveTo(4.584f, 4.604f, 4.584f, 4.129f, 4.877f, 3.836f)
                curveTo(5.287f, 3.426f, 5.774f, 3.1f, 6.31f, 2.878f)
                curveTo(6.845f, 2.656f, 7.42f, 2.542f, 8.0f, 2.542f)
                close()
                // Larger arc, also 1.5 thick (y 0.25 to 1.75 at the centre), drawn wider than the
                // arc below it.
                moveTo(8.0f, 0.25f)
                curveTo(8.821f, 0.25f, 9.633f, 0.412f, 10.392f, 0.726f)
                curveTo(11.055f, 1.0f, 11.665f, 1.387f, 12.196f, 1.868f)
                lineTo(12.419f, 2.081f)
                lineTo(12.471f, 2.138f)
                curveTo(12.711f, 2.432f, 12.693f, 2.867f, 12.419f, 3.142f)
                curveTo(12.144f, 3.416f, 11.71f, 3.433f, 11.416f, 3.193f)
                lineTo(11.358f, 3.142f)
                lineTo(11.189f, 2.981f)
                curveTo(10.786f, 2.615f, 10.322f, 2.32f, 9.817f, 2.111f)
                curveTo(9.241f, 1.873f, 8.624f, 1.75f, 8.0f, 1.75f)
                curveTo(7.376f, 1.75f, 6.759f, 1.873f, 6.183f, 2.111f)
                curveTo(5.606f, 2.35f, 5.083f, 2.701f, 4.642f, 3.142f)
                curveTo(4.349f, 3.434f, 3.874f, 3.434f, 3.581f, 3.142f)
                curveTo(3.288f, 2.849f, 3.288f, 2.374f, 3.581f, 2.081f)
                curveTo(4.161f, 1.501f, 4.85f, 1.04f, 5.608f, 0.726f)
                curveTo(6.367f, 0.412f, 7.179f, 0.25f, 8.0f, 0.25f)
                close()
            }
        }
    }.build()

    // The assertion cannot fail here because the field was assigned just above.
    return _PrinterAirprintArrow!!
}

/**
 * Backing cache for the getter; it is null until the first read, and being private to this file,
 * only this getter writes it.
 */
private var _PrinterAirprintArrow: ImageVector? = null
