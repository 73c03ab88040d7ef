/*
 * Defines a 16dp icon on HaloIcons.X16 as a lazily built ImageVector cached in a file-private
 * variable, the same way as its sibling icons. On the first read the getter builds one group
 * clipped to the full viewport and holding a single black path of four closed subpaths, then
 * stores the result. Each subpath is an L-shaped band 1.5 units wide with round ends, placed in
 * one quarter of the square with its bend pointing toward the centre.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x16

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.group
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

val HaloIcons.X16.FrameDecrease: ImageVector
    get() {
        // A cached vector is returned at once, so the group and path are built only on the first
        // read.
        frameDecreaseVector?.let { return it }
        val builder = ImageVector.Builder(
            name = "Small.FrameDecrease",
            defaultWidth = 16.dp,
            defaultHeight = 16.dp,
            viewportWidth = 16f,
            viewportHeight = 16f
        )
        // The group applies no rotation, scaling or translation; its only effect is the clip path
        // below.
        builder.group(
            name = "",
            rotate = 0f,
            pivotX = 0f,
            pivotY = 0f,
            scaleX = 1f,
            scaleY = 1f,
            translationX = 0f,
            translationY = 0f,
            clipPathData = PathBuilder().apply {
                // The clip is the rectangle from 0,0 to 16,16 built with relative moves, which
                // equals the viewport; every path coordinate lies between 0.95 and 15.05, so
                // nothing is cut off.
                moveTo(0f, 0f)
                horizontalLineToRelative(16f)
                verticalLineToRelative(16f)
                horizontalLineToRelative(-16f)
                close()
            }.nodes
        ) {
            addPath(
                pathData = PathBuilder().apply {
                    // Bottom-left band: a vertical arm at x 5.15 to 6.65 runs down to y 15.05 and
                    // a horizontal arm at y 9.35 to 10.85 runs left to x 0.95. The ends are round
                    // with radius 0.75, e.g. 14.3 + 0.75 = 15.05, and the bend sits at the
                    // top-right, near 6.65, 9.35.
                    moveTo(4.499f, 9.35f)
                    curveTo(5.687f, 9.35f, 6.65f, 10.313f, 6.65f, 11.5f)
                    verticalLineTo(14.3f)
                    lineTo(6.646f, 14.376f)
                    curveTo(6.607f, 14.755f, 6.288f, 15.05f, 5.9f, 15.05f)
                    curveTo(5.512f, 15.05f, 5.192f, 14.754f, 5.154f, 14.376f)
                    lineTo(5.15f, 14.3f)
                    verticalLineTo(11.5f)
                    curveTo(5.15f, 11.141f, 4.858f, 10.85f, 4.499f, 10.85f)
                    horizontalLineTo(1.7f)
                    curveTo(1.286f, 10.849f, 0.95f, 10.514f, 0.95f, 10.1f)
                    curveTo(0.95f, 9.686f, 1.286f, 9.35f, 1.7f, 9.35f)
                    horizontalLineTo(4.499f)
                    close()
                    // Bottom-right band, the mirror of the previous one across x 8: its arms reach
                    // x 15.05 and y 15.05, and it bends at its top-left.
                    moveTo(14.376f, 9.354f)
                    curveTo(14.755f, 9.392f, 15.05f, 9.712f, 15.05f, 10.1f)
                    curveTo(15.05f, 10.488f, 14.755f, 10.808f, 14.376f, 10.846f)
                    lineTo(14.3f, 10.85f)
                    horizontalLineTo(11.5f)
                    curveTo(11.141f, 10.85f, 10.85f, 11.141f, 10.85f, 11.5f)
                    verticalLineTo(14.3f)
                    curveTo(10.85f, 14.714f, 10.514f, 15.05f, 10.1f, 15.05f)
                    curveTo(9.686f, 15.05f, 9.35f, 14.714f, 9.35f, 14.3f)
                    verticalLineTo(11.5f)
                    curveTo(9.35f, 10.313f, 10.313f, 9.35f, 11.5f, 9.35f)
                    horizontalLineTo(14.3f)
                    lineTo(14.376f, 9.354f)
                    close()
                    // Top-left band: its arms reach y 0.95 and x 0.95, and it bends at its
                    // bottom-right, near 6.65, 6.65.
                    moveTo(5.9f, 0.95f)
                    curveTo(6.314f, 0.95f, 6.649f, 1.286f, 6.65f, 1.7f)
                    verticalLineTo(4.499f)
                    curveTo(6.65f, 5.687f, 5.687f, 6.65f, 4.499f, 6.65f)
                    horizontalLineTo(1.7f)
                    lineTo(1.623f, 6.646f)
                    curveTo(1.245f, 6.607f, 0.95f, 6.288f, 0.95f, 5.9f)
                    curveTo(0.95f, 5.512f, 1.245f, 5.192f, 1.623f, 5.154f)
                    lineTo(1.7f, 5.15f)
                    horizontalLineTo(4.499f)
                    curveTo(4.858f, 5.15f, 5.15f, 4.858f, 5.15f, 4.499f)
                    verticalLineTo(1.7f)
                    curveTo(5.15f, 1.286f, 5.486f, 0.95f, 5.9f, 0.95f)
                    close()
                    // Top-right band: its arms reach y 0.95 and x 15.05, and it bends at its
                    // bottom-left, near 9.35, 6.65.
                    moveTo(10.1f, 0.95f)
                    curveTo(10.488f, 0.95f, 10.807f, 1.245f, 10.846f, 1.623f)
                    lineTo(10.85f, 1.7f)
                    verticalLineTo(4.499f)
                    curveTo(10.85f, 4.858f, 11.141f, 5.15f, 11.5f, 5.15f)
                    horizontalLineTo(14.3f)
                    curveTo(14.714f, 5.15f, 15.05f, 5.486f, 15.05f, 5.9f)
                    curveTo(15.05f, 6.314f, 14.714f, 6.649f, 14.3f, 6.65f)
                    horizontalLineTo(11.5f)
                    curveTo(10.313f, 6.65f, 9.35f, 5.687f, 9.35f, 4.499f)
                    verticalLineTo(1.7f)
                    lineTo(9.354f, 1.623f)
                    curveTo(9.392f, 1.245f, 9.712f, 0.95f, 10.1f, 0.95f)
                    close()
                }.nodes,
                fill = SolidColor(Color(0xFF000000)),
                fillAlpha = 1f
            )
        }
        val built = builder.build()
        // The vector is stored before it is returned, so later reads take the early return above.
        frameDecreaseVector = built
        return built
    }

/**
 * Null until the first read; being file-private, only this getter writes it.
 */
private var frameDecreaseVector: ImageVector? = null
