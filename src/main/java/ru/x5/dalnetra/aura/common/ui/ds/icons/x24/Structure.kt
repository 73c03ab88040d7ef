/*
 * Builds a 24×24 vector icon the first time the HaloIcons.X24.Structure extension property is
 * read, and keeps it in a file-private field so later reads return the same ImageVector. The icon
 * is one black path filled with the even-odd rule. Its first subpath outlines two stacked boxes
 * joined by a short stem, plus a bracket to a solid box on the right. Two inner rectangles punch
 * holes into the left boxes, and two more subpaths add solid rounded bars below the right box.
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
 * Cache for the built vector; null until the getter first runs, then reused for every later read.
 */
private var _Structure: ImageVector? = null

val HaloIcons.X24.Structure: ImageVector
    get() {
        // Fast path: once built, the icon is returned without rebuilding the path data.
        if (_Structure != null) {
            return _Structure!!
        }
        // The viewport equals the default size, so one path unit is one dp (for example, x = 3f
        // sits 3dp from the left edge).
        _Structure = ImageVector.Builder(
            name = "Medium.Structure",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            // Even-odd filling is what turns the later 4×4 rectangles into holes: each lies inside
            // the outer outline, so its pixels are crossed twice and stay empty.
            path(
                fill = SolidColor(Color(0xFF000000)),
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Outer outline, traced counter-clockwise from the top-left box's corner at (4,3).
                // Each corner curve uses control points 0.552 units from the corner, the usual
                // cubic approximation of a radius-1 quarter circle. From (3,4) the trace runs
                // through a gap at x 6..8, y 11..13 (the stem), then around the bottom box
                // spanning 3..11 × 13..21.
                moveTo(4f, 3f)
                curveTo(3.448f, 3f, 3f, 3.448f, 3f, 4f)
                verticalLineTo(10f)
                curveTo(3f, 10.552f, 3.448f, 11f, 4f, 11f)
                horizontalLineTo(6f)
                verticalLineTo(13f)
                horizontalLineTo(4f)
                curveTo(3.448f, 13f, 3f, 13.448f, 3f, 14f)
                verticalLineTo(20f)
                curveTo(3f, 20.552f, 3.448f, 21f, 4f, 21f)
                horizontalLineTo(10f)
                curveTo(10.552f, 21f, 11f, 20.552f, 11f, 20f)
                verticalLineTo(14f)
                curveTo(11f, 13.448f, 10.552f, 13f, 10f, 13f)
                horizontalLineTo(8f)
                verticalLineTo(11f)
                horizontalLineTo(10f)
                curveTo(10.552f, 11f, 11f, 10.552f, 11f, 10f)
                // From the top box's right edge at (11,10), the trace climbs to y = 5 and runs
                // right to x = 16. It drops to the solid box spanning 13..21 × 7..11, returns up
                // at x = 18, and rounds a radius-2 corner from (18,5) to (16,3) before closing at
                // (4,3).
                verticalLineTo(5f)
                horizontalLineTo(16f)
                verticalLineTo(7f)
                horizontalLineTo(14f)
                curveTo(13.448f, 7f, 13f, 7.448f, 13f, 8f)
                verticalLineTo(10f)
                curveTo(13f, 10.552f, 13.448f, 11f, 14f, 11f)
                horizontalLineTo(20f)
                curveTo(20.552f, 11f, 21f, 10.552f, 21f, 10f)
                verticalLineTo(8f)
                curveTo(21f, 7.448f, 20.552f, 7f, 20f, 7f)
                horizontalLineTo(18f)
                verticalLineTo(5f)
                curveTo(18f, 3.895f, 17.105f, 3f, 16f, 3f)
                horizontalLineTo(10f)
                horizontalLineTo(4f)
                close()
                // Hole for the bottom box, covering 5..9 × 15..19. The tiny curves near (7,15)
                // only step along the top edge, so the shape stays a plain rectangle.
                moveTo(6.986f, 15f)
                curveTo(6.991f, 15f, 6.995f, 15f, 7f, 15f)
                curveTo(7.005f, 15f, 7.009f, 15f, 7.014f, 15f)
                horizontalLineTo(9f)
                verticalLineTo(19f)
                horizontalLineTo(5f)
                verticalLineTo(15f)
                horizontalLineTo(6.986f)
                close()
                // Hole for the top box, covering 5..9 × 5..9, which leaves a 2-unit frame around
                // it.
                moveTo(7f, 9f)
                horizontalLineTo(9f)
                verticalLineTo(5f)
                horizontalLineTo(5f)
                verticalLineTo(9f)
                horizontalLineTo(7f)
                close()
                // Solid rounded bar covering 13..21 × 12..16, drawn with the same radius-1
                // corners. It lies outside the outer outline, so even-odd fills it.
                moveTo(13f, 13f)
                curveTo(13f, 12.448f, 13.448f, 12f, 14f, 12f)
                horizontalLineTo(20f)
                curveTo(20.552f, 12f, 21f, 12.448f, 21f, 13f)
                verticalLineTo(15f)
                curveTo(21f, 15.552f, 20.552f, 16f, 20f, 16f)
                horizontalLineTo(14f)
                curveTo(13.448f, 16f, 13f, 15.552f, 13f, 15f)
                verticalLineTo(13f)
                close()
                // Second solid bar covering 13..21 × 17..21, one unit below the previous bar.
                moveTo(13f, 18f)
                curveTo(13f, 17.448f, 13.448f, 17f, 14f, 17f)
                horizontalLineTo(20f)
                curveTo(20.552f, 17f, 21f, 17.448f, 21f, 18f)
                verticalLineTo(20f)
                curveTo(21f, 20.552f, 20.552f, 21f, 20f, 21f)
                horizontalLineTo(14f)
                curveTo(13.448f, 21f, 13f, 20.552f, 13f, 20f)
                verticalLineTo(18f)
                close()
            }
        }.build()

        // The field was assigned just above, so the non-null assertion cannot fail on this path.
        return _Structure!!
    }
