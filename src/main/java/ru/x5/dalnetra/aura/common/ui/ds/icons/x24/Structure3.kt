/*
 * Builds a 24×24 vector icon the first time the HaloIcons.X24.Structure3 extension property is
 * read, and caches it in a file-private field for later reads. The icon is one black even-odd path
 * showing three rings joined by a bracket. The rings are centred at (5,6), (19,12) and (5,18).
 * Each is a radius-4 outer circle with a radius-2 inner circle cut out.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until the first read; afterwards holds the single shared instance.
 */
private var _Structure3: ImageVector? = null

val HaloIcons.X24.Structure3: ImageVector
    get() {
        // Returns the cached vector without rebuilding it.
        if (_Structure3 != null) {
            return _Structure3!!
        }
        _Structure3 = ImageVector.Builder(
            name = "Medium.Structure3",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling turns each radius-2 circle inside its radius-4 outline into a hole,
            // which produces rings rather than discs.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Inner circle of the top ring: four quarter curves with control offset 1.105
                // (0.552 × 2) around the centre (5,6).
                moveTo(7f, 6f)
                curveTo(7f, 4.895f, 6.105f, 4f, 5f, 4f)
                curveTo(3.895f, 4f, 3f, 4.895f, 3f, 6f)
                curveTo(3f, 7.105f, 3.895f, 8f, 5f, 8f)
                curveTo(6.105f, 8f, 7f, 7.105f, 7f, 6f)
                close()
                // Outer contour starts where the radius-4 circle around (5,6) meets the bracket's
                // edge at y = 7. That point is 1 unit from the centre vertically, so x = 5 + √(16
                // − 1) ≈ 8.874. The trace sweeps around the circle to (8.874,5), then follows the
                // bracket's outer edge.
                moveTo(8.874f, 7f)
                curveTo(8.43f, 8.725f, 6.864f, 10f, 5f, 10f)
                curveTo(2.791f, 10f, 1f, 8.209f, 1f, 6f)
                curveTo(1f, 3.791f, 2.791f, 2f, 5f, 2f)
                curveTo(6.864f, 2f, 8.43f, 3.275f, 8.874f, 5f)
                lineTo(12f, 5f)
                curveTo(12.552f, 5f, 13f, 5.448f, 13f, 6f)
                verticalLineTo(11f)
                // The same derivation on the right: 19 − √15 ≈ 15.126 is where the y = 11 and y =
                // 13 edges touch the radius-4 circle around (19,12).
                horizontalLineTo(15.126f)
                curveTo(15.57f, 9.275f, 17.136f, 8f, 19f, 8f)
                curveTo(21.209f, 8f, 23f, 9.791f, 23f, 12f)
                curveTo(23f, 14.209f, 21.209f, 16f, 19f, 16f)
                curveTo(17.136f, 16f, 15.57f, 14.725f, 15.126f, 13f)
                horizontalLineTo(13f)
                // The bracket's outer edge descends at x = 13 to the bottom ring. It returns along
                // its inner edge at x = 11, with the 2-unit gap forming the stroke width.
                lineTo(13f, 18f)
                curveTo(13f, 18.552f, 12.552f, 19f, 12f, 19f)
                horizontalLineTo(8.874f)
                curveTo(8.43f, 20.725f, 6.864f, 22f, 5f, 22f)
                curveTo(2.791f, 22f, 1f, 20.209f, 1f, 18f)
                curveTo(1f, 15.791f, 2.791f, 14f, 5f, 14f)
                curveTo(6.864f, 14f, 8.43f, 15.275f, 8.874f, 17f)
                horizontalLineTo(11f)
                lineTo(11f, 12f)
                verticalLineTo(7f)
                horizontalLineTo(8.874f)
                close()
                // Hole of the right ring, a radius-2 circle around (19,12).
                moveTo(21f, 12f)
                curveTo(21f, 10.895f, 20.105f, 10f, 19f, 10f)
                curveTo(17.895f, 10f, 17f, 10.895f, 17f, 12f)
                curveTo(17f, 13.105f, 17.895f, 14f, 19f, 14f)
                curveTo(20.105f, 14f, 21f, 13.105f, 21f, 12f)
                close()
                // Hole of the bottom ring, a radius-2 circle around (5,18).
                moveTo(5f, 16f)
                curveTo(6.105f, 16f, 7f, 16.895f, 7f, 18f)
                curveTo(7f, 19.105f, 6.105f, 20f, 5f, 20f)
                curveTo(3.895f, 20f, 3f, 19.105f, 3f, 18f)
                curveTo(3f, 16.895f, 3.895f, 16f, 5f, 16f)
                close()
            }
        }.build()

        // Assigned just above, so the assertion holds.
        return _Structure3!!
    }
