/*
 * Builds a 24 by 24 icon of an arrow that runs down a 2-unit-wide bar near the left edge, bends
 * right and ends in a rightward arrowhead. It mirrors CornerDownLeft about x 12 and is cached in a
 * file-private variable, so later reads reuse the first built instance. The shape is one closed
 * subpath with only a black fill.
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
 * Null until CornerDownRight is first read. It is assigned only by the getter below.
 */
private var cornerDownRightIcon: ImageVector? = null

public val HaloIcons.X24.CornerDownRight: ImageVector
    get() {
        cornerDownRightIcon?.let { return it }
        val icon = ImageVector.Builder(
            name = "Medium.CornerDownRight",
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
                // Starts at the rounded top of the vertical bar (x 3..5) and runs down its right
                // edge. It then bends with radius 3 into the top edge of the horizontal bar at y
                // 14.
                moveTo(4f, 3f)
                curveTo(4.552f, 3f, 5f, 3.448f, 5f, 4f)
                lineTo(5f, 11f)
                curveTo(5f, 12.657f, 6.343f, 14f, 8f, 14f)
                // At x 17.586 the bar meets the arrowhead. The upper barb runs at 45 degrees from
                // (17.586,14) to (14.293,10.707), since both coordinates change by 3.293.
                horizontalLineTo(17.586f)
                lineTo(14.293f, 10.707f)
                curveTo(13.902f, 10.317f, 13.902f, 9.683f, 14.293f, 9.293f)
                curveTo(14.683f, 8.902f, 15.317f, 8.902f, 15.707f, 9.293f)
                // Both diagonals meet at the tip, which is rounded through (21,15).
                lineTo(20.707f, 14.293f)
                curveTo(20.895f, 14.48f, 21f, 14.735f, 21f, 15f)
                curveTo(21f, 15.265f, 20.895f, 15.52f, 20.707f, 15.707f)
                lineTo(15.707f, 20.707f)
                curveTo(15.317f, 21.098f, 14.683f, 21.098f, 14.293f, 20.707f)
                curveTo(13.902f, 20.317f, 13.902f, 19.683f, 14.293f, 19.293f)
                lineTo(17.586f, 16f)
                // Bottom edge of the horizontal bar at y 16, then an outer bend of radius 5 back
                // up the bar's left edge at x 3 to the start point.
                horizontalLineTo(8f)
                curveTo(5.239f, 16f, 3f, 13.761f, 3f, 11f)
                lineTo(3f, 4f)
                curveTo(3f, 3.448f, 3.448f, 3f, 4f, 3f)
                close()
            }
        }.build()
        // Stored so the early return above serves every later read.
        cornerDownRightIcon = icon
        return icon
    }
