/*
 * Builds a 24 by 24 icon of an arrow that runs down a 2-unit-wide bar near the right edge, bends
 * left and ends in a leftward arrowhead. It is cached in a file-private variable, so later reads
 * reuse the instance built on the first read. The shape is one closed subpath with only a black
 * fill.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Null until CornerDownLeft is first read. It is assigned only by the getter below.
 */
private var cornerDownLeftIcon: ImageVector? = null

public val HaloIcons.X24.CornerDownLeft: ImageVector
    get() {
        cornerDownLeftIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "Medium.CornerDownLeft",
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).apply {
            path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1f,
                stroke = null,
                strokeAlpha = 1f,
                strokeLineWidth = 0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4f,
                pathFillType = PathFillType.EvenOdd,
            ) {
                // Starts at the rounded top of the vertical bar (x 19..21) and runs down its right
                // edge. It then bends with radius 5 into the bottom edge of the horizontal bar at
                // y 16.
                moveTo(20f, 3f)
                curveTo(20.552f, 3f, 21f, 3.448f, 21f, 4f)
                lineTo(21f, 11f)
                curveTo(21f, 13.761f, 18.761f, 16f, 16f, 16f)
                // At x 6.414 the bar meets the arrowhead. The lower barb edge rises 3.293 in x for
                // each 3.293 in y, a 45-degree diagonal to the rounded barb end near (9.7,20).
                horizontalLineTo(6.414f)
                lineTo(9.707f, 19.293f)
                curveTo(10.098f, 19.683f, 10.098f, 20.317f, 9.707f, 20.707f)
                curveTo(9.317f, 21.098f, 8.683f, 21.098f, 8.293f, 20.707f)
                // Both diagonals meet at the tip, which is rounded through (3,15).
                lineTo(3.293f, 15.707f)
                curveTo(3.105f, 15.52f, 3f, 15.265f, 3f, 15f)
                curveTo(3f, 14.735f, 3.105f, 14.48f, 3.293f, 14.293f)
                lineTo(8.293f, 9.293f)
                curveTo(8.683f, 8.902f, 9.317f, 8.902f, 9.707f, 9.293f)
                curveTo(10.098f, 9.683f, 10.098f, 10.317f, 9.707f, 10.707f)
                lineTo(6.414f, 14f)
                // Top edge of the horizontal bar at y 14, then an inner bend of radius 3 back up
                // the bar's left edge at x 19 to the start point.
                horizontalLineTo(16f)
                curveTo(17.657f, 14f, 19f, 12.657f, 19f, 11f)
                lineTo(19f, 4f)
                curveTo(19f, 3.448f, 19.448f, 3f, 20f, 3f)
                close()
            }
        }.build()
        // Stored so the early return above serves every later read.
        cornerDownLeftIcon = icon
        return icon
    }
