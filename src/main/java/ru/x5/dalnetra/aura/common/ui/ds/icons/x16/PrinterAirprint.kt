/*
 * Builds a 16 by 16 dp black vector icon once and caches it in a private file-level variable, so
 * every later read of the HaloIcons.X16 extension property returns that same ImageVector instance.
 * The getter checks the cache, otherwise assembles one clipped group holding a single even-odd
 * path, stores the built result and returns it. The path is made of five closed subpaths: two
 * nested arc bands on top, then a rounded body outline, an inner cutout and a window, where the
 * even-odd rule turns the overlaps into holes.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.PrinterAirprint: ImageVector
    get() {
        // The non-null assertion is needed because Kotlin cannot smart-cast a mutable top-level
        // var after the null check.
        if (_PrinterAirprint != null) return _PrinterAirprint!!
        // Viewport units equal dp here (16 by 16 both), so every coordinate below maps one to one
        // onto the icon's size.
        _PrinterAirprint = ImageVector.Builder(
            name = "Small.PrinterAirprint", defaultWidth = 16.dp, defaultHeight = 16.dp,
            viewportWidth = 16f, viewportHeight = 16f
        ).apply {
            // The clip is the full 0 to 16 viewport square; every point of the path lies inside
            // it, so it trims nothing from this shape.
            group(clipPathData = PathBuilder().apply {
                moveTo(0f, 0f)
                horizontalLineToRelative(16f)
                verticalLineToRelative(16f)
                horizontalLineToRelative(-16f)
                close()
            }.nodes) {
                // Even-odd fill means a region covered by two subpaths is left empty, which is how
                // the later cutout and window subpaths become holes.
                path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                    // Outer arc band: at x = 8 it runs from y 0.25 to 1.75, a 1.5 unit thickness,
                    // with rounded ends formed by the short curves near x 3.2 and 12.8.
                    moveTo(8.0000f, 0.2500f)
                    curveTo(7.1140f, 0.2500f, 6.2360f, 0.4250f, 5.4170f, 0.7640f)
                    curveTo(4.5980f, 1.1030f, 3.8540f, 1.6000f, 3.2270f, 2.2270f)
                    curveTo(2.9340f, 2.5200f, 2.9340f, 2.9950f, 3.2270f, 3.2880f)
                    curveTo(3.5200f, 3.5810f, 3.9950f, 3.5810f, 4.2880f, 3.2880f)
                    curveTo(4.7750f, 2.8000f, 5.3540f, 2.4130f, 5.9910f, 2.1500f)
                    curveTo(6.6280f, 1.8860f, 7.3110f, 1.7500f, 8.0000f, 1.7500f)
                    curveTo(8.6890f, 1.7500f, 9.3720f, 1.8860f, 10.0090f, 2.1500f)
                    curveTo(10.6460f, 2.4130f, 11.2250f, 2.8000f, 11.7120f, 3.2880f)
                    curveTo(12.0050f, 3.5810f, 12.4800f, 3.5810f, 12.7730f, 3.2880f)
                    curveTo(13.0660f, 2.9950f, 13.0660f, 2.5200f, 12.7730f, 2.2270f)
                    curveTo(12.1460f, 1.6000f, 11.4020f, 1.1030f, 10.5830f, 0.7640f)
                    curveTo(9.7640f, 0.4250f, 8.8860f, 0.2500f, 8.0000f, 0.2500f)
                    close()
                    // Second, smaller arc band below the first, again 1.5 units thick at x = 8 (y
                    // 2.75 to 4.25), closed with rounded ends near x 4.6 and 11.4.
                    moveTo(6.1820f, 3.1120f)
                    curveTo(6.7590f, 2.8730f, 7.3760f, 2.7500f, 8.0000f, 2.7500f)
                    curveTo(8.6240f, 2.7500f, 9.2410f, 2.8730f, 9.8180f, 3.1120f)
                    curveTo(10.3940f, 3.3500f, 10.9180f, 3.7000f, 11.3590f, 4.1410f)
                    curveTo(11.6520f, 4.4340f, 11.6520f, 4.9090f, 11.3590f, 5.2020f)
                    curveTo(11.0660f, 5.4950f, 10.5910f, 5.4950f, 10.2980f, 5.2020f)
                    curveTo(9.9960f, 4.9000f, 9.6380f, 4.6610f, 9.2440f, 4.4970f)
                    curveTo(8.8490f, 4.3340f, 8.4270f, 4.2500f, 8.0000f, 4.2500f)
                    curveTo(7.5730f, 4.2500f, 7.1510f, 4.3340f, 6.7560f, 4.4970f)
                    curveTo(6.3620f, 4.6610f, 6.0040f, 4.9000f, 5.7020f, 5.2020f)
                    curveTo(5.4090f, 5.4950f, 4.9340f, 5.4950f, 4.6410f, 5.2020f)
                    curveTo(4.3480f, 4.9090f, 4.3480f, 4.4340f, 4.6410f, 4.1410f)
                    curveTo(5.0820f, 3.7000f, 5.6060f, 3.3500f, 6.1820f, 3.1120f)
                    close()
                    // Body outline with 1.75 unit corner curves (2 minus 0.25), spanning x 0.25 to
                    // 15.75 and y 6 to 13.5, plus a lower part from x 3.75 to 12.25 reaching down
                    // to y 15.75.
                    moveTo(0.2500f, 7.7500f)
                    curveTo(0.2500f, 6.7840f, 1.0330f, 6.0000f, 2.0000f, 6.0000f)
                    horizontalLineTo(14.0000f)
                    curveTo(14.9670f, 6.0000f, 15.7500f, 6.7840f, 15.7500f, 7.7500f)
                    verticalLineTo(11.7500f)
                    curveTo(15.7500f, 12.7170f, 14.9670f, 13.5000f, 14.0000f, 13.5000f)
                    horizontalLineTo(12.2500f)
                    verticalLineTo(14.0000f)
                    curveTo(12.2500f, 14.9670f, 11.4670f, 15.7500f, 10.5000f, 15.7500f)
                    horizontalLineTo(5.5000f)
                    curveTo(4.5340f, 15.7500f, 3.7500f, 14.9670f, 3.7500f, 14.0000f)
                    verticalLineTo(13.5000f)
                    horizontalLineTo(2.0000f)
                    curveTo(1.0330f, 13.5000f, 0.2500f, 12.7170f, 0.2500f, 11.7500f)
                    verticalLineTo(7.7500f)
                    close()
                    // Inner cutout inset 1.5 units from the body; it detours around a bar from x
                    // 2.75 to 13.25 at y 9.75 to 11.25, so that bar and the lower part stay filled
                    // rather than becoming part of the hole.
                    moveTo(14.0000f, 12.0000f)
                    horizontalLineTo(12.2500f)
                    verticalLineTo(11.5000f)
                    curveTo(12.2500f, 11.4150f, 12.2440f, 11.3320f, 12.2320f, 11.2500f)
                    horizontalLineTo(12.5000f)
                    curveTo(12.9140f, 11.2500f, 13.2500f, 10.9140f, 13.2500f, 10.5000f)
                    curveTo(13.2500f, 10.0860f, 12.9140f, 9.7500f, 12.5000f, 9.7500f)
                    horizontalLineTo(10.5000f)
                    horizontalLineTo(5.5000f)
                    horizontalLineTo(3.5000f)
                    curveTo(3.0860f, 9.7500f, 2.7500f, 10.0860f, 2.7500f, 10.5000f)
                    curveTo(2.7500f, 10.9140f, 3.0860f, 11.2500f, 3.5000f, 11.2500f)
                    horizontalLineTo(3.7680f)
                    curveTo(3.7560f, 11.3320f, 3.7500f, 11.4150f, 3.7500f, 11.5000f)
                    verticalLineTo(12.0000f)
                    horizontalLineTo(2.0000f)
                    curveTo(1.8620f, 12.0000f, 1.7500f, 11.8880f, 1.7500f, 11.7500f)
                    verticalLineTo(7.7500f)
                    curveTo(1.7500f, 7.6120f, 1.8620f, 7.5000f, 2.0000f, 7.5000f)
                    horizontalLineTo(14.0000f)
                    curveTo(14.1380f, 7.5000f, 14.2500f, 7.6120f, 14.2500f, 7.7500f)
                    verticalLineTo(11.7500f)
                    curveTo(14.2500f, 11.8880f, 14.1380f, 12.0000f, 14.0000f, 12.0000f)
                    close()
                    // Window from x 5.25 to 10.75 and y 11.25 to 14.25; it overlaps only the body
                    // outline, so even-odd empties it and leaves a 1.5 unit border (3.75 to 5.25)
                    // around it.
                    moveTo(5.5000f, 11.2500f)
                    curveTo(5.3620f, 11.2500f, 5.2500f, 11.3620f, 5.2500f, 11.5000f)
                    verticalLineTo(14.0000f)
                    curveTo(5.2500f, 14.1380f, 5.3620f, 14.2500f, 5.5000f, 14.2500f)
                    horizontalLineTo(10.5000f)
                    curveTo(10.6380f, 14.2500f, 10.7500f, 14.1380f, 10.7500f, 14.0000f)
                    verticalLineTo(11.5000f)
                    curveTo(10.7500f, 11.3620f, 10.6380f, 11.2500f, 10.5000f, 11.2500f)
                    horizontalLineTo(5.5000f)
                    close()
                }
            }
        }.build()
        // Returns the freshly stored instance; all later calls take the early return above.
        return _PrinterAirprint!!
    }

/**
 * Cache for the built vector, null until the first access of the property and visible only in this
 * file.
 */
private var _PrinterAirprint: ImageVector? = null
