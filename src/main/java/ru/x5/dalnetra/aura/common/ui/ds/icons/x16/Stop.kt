/*
 * Lazily builds a 16×16 stop icon on the first read of `HaloIcons.X16.Stop`, stores it in a
 * file-private cache, and returns the cached instance on every later read. The shape is an octagon
 * ring with an X in its centre. Both are drawn by one black even-odd path inside a group clipped
 * to the full viewport. With even-odd filling, the inner octagon becomes a hole, which leaves a
 * ring 1.5 units wide. The X lies inside that hole, so it is crossed by three boundaries and
 * filled again.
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

/**
 * Cache: null until the first get, then reused by every later read.
 */
private var _stop: ImageVector? = null

val HaloIcons.X16.Stop: ImageVector
    get() {
        // Fast path that skips the builder once the vector exists.
        if (_stop != null) return _stop!!
        
        // The viewport equals the default size, so one path unit maps to one dp.
        _stop = ImageVector.Builder(
            name = "Small.Stop",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        ).apply {
            // The clip is the whole 0–16 square. All of the path's points lie between 0.25 and
            // 15.75, so this clip cuts nothing from the shape.
            group(
                clipPathData = PathBuilder().apply {
                    // Relative steps trace the square (0,0) → (16,0) → (16,16) → (0,16) and then
                    // close it.
                    moveTo(0f, 0f)
                    horizontalLineToRelative(16f)
                    verticalLineToRelative(16f)
                    horizontalLineToRelative(-16f)
                    close()
                }.nodes
            ) {
                path(fill = SolidColor(Color(0xFF000000)), pathFillType = PathFillType.EvenOdd) {
                    // Outer octagon: straight edges with short curves rounding each corner. For
                    // example, the top edge runs from x 5.516 to 10.484 at y 0.25.
                    moveTo(4.279f, 0.763f)
                    curveTo(4.607f, 0.434f, 5.052f, 0.25f, 5.516f, 0.25f)
                    horizontalLineTo(10.484f)
                    curveTo(10.948f, 0.25f, 11.393f, 0.434f, 11.721f, 0.763f)
                    lineTo(15.237f, 4.279f)
                    curveTo(15.566f, 4.607f, 15.75f, 5.052f, 15.75f, 5.516f)
                    verticalLineTo(10.484f)
                    curveTo(15.75f, 10.948f, 15.566f, 11.393f, 15.237f, 11.721f)
                    lineTo(11.721f, 15.237f)
                    curveTo(11.393f, 15.566f, 10.948f, 15.75f, 10.484f, 15.75f)
                    horizontalLineTo(5.516f)
                    curveTo(5.052f, 15.75f, 4.607f, 15.566f, 4.279f, 15.237f)
                    lineTo(0.763f, 11.721f)
                    curveTo(0.434f, 11.393f, 0.25f, 10.948f, 0.25f, 10.484f)
                    verticalLineTo(5.516f)
                    curveTo(0.25f, 5.052f, 0.434f, 4.607f, 0.763f, 4.279f)
                    lineTo(4.279f, 0.763f)
                    close()
                    // Inner octagon, inset 1.5 from the outer one (1.75 against 0.25). Under
                    // even-odd filling it cuts a hole whatever its winding direction.
                    moveTo(5.516f, 1.75f)
                    curveTo(5.45f, 1.75f, 5.386f, 1.776f, 5.339f, 1.823f)
                    lineTo(1.823f, 5.339f)
                    curveTo(1.776f, 5.386f, 1.75f, 5.45f, 1.75f, 5.516f)
                    verticalLineTo(10.484f)
                    curveTo(1.75f, 10.55f, 1.776f, 10.614f, 1.823f, 10.661f)
                    lineTo(5.339f, 14.177f)
                    curveTo(5.386f, 14.224f, 5.45f, 14.25f, 5.516f, 14.25f)
                    horizontalLineTo(10.484f)
                    curveTo(10.55f, 14.25f, 10.614f, 14.224f, 10.661f, 14.177f)
                    lineTo(14.177f, 10.661f)
                    curveTo(14.224f, 10.614f, 14.25f, 10.55f, 14.25f, 10.484f)
                    verticalLineTo(5.516f)
                    curveTo(14.25f, 5.45f, 14.224f, 5.386f, 14.177f, 5.339f)
                    lineTo(10.661f, 1.823f)
                    curveTo(10.614f, 1.776f, 10.55f, 1.75f, 10.484f, 1.75f)
                    horizontalLineTo(5.516f)
                    close()
                    // X: two diagonal arms cross at (8,8), with rounded ends centred near (6,6),
                    // (10,6), (10,10) and (6,10). The notch points at 6.939 and 9.061 lie 1.061
                    // from the centre, which is 0.75·√2. That makes each arm 1.5 wide, the same as
                    // the ring.
                    moveTo(5.47f, 5.47f)
                    curveTo(5.763f, 5.177f, 6.237f, 5.177f, 6.53f, 5.47f)
                    lineTo(8f, 6.939f)
                    lineTo(9.47f, 5.47f)
                    curveTo(9.763f, 5.177f, 10.237f, 5.177f, 10.53f, 5.47f)
                    curveTo(10.823f, 5.763f, 10.823f, 6.237f, 10.53f, 6.53f)
                    lineTo(9.061f, 8f)
                    lineTo(10.53f, 9.47f)
                    curveTo(10.823f, 9.763f, 10.823f, 10.237f, 10.53f, 10.53f)
                    curveTo(10.237f, 10.823f, 9.763f, 10.823f, 9.47f, 10.53f)
                    lineTo(8f, 9.061f)
                    lineTo(6.53f, 10.53f)
                    curveTo(6.237f, 10.823f, 5.763f, 10.823f, 5.47f, 10.53f)
                    curveTo(5.177f, 10.237f, 5.177f, 9.763f, 5.47f, 9.47f)
                    lineTo(6.939f, 8f)
                    lineTo(5.47f, 6.53f)
                    curveTo(5.177f, 6.237f, 5.177f, 5.763f, 5.47f, 5.47f)
                    close()
                }
            }
        }.build()
        
        // The assignment above always runs first, so the non-null assertion holds.
        return _stop!!
    }
