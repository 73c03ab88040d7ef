/*
 * Draws a 24 dp bell with a diagonal slash through it as a Compose ImageVector, exposed as an
 * extension property on HaloIcons.X24. It uses the same build-once pattern as the plain bell: the
 * first read builds the vector into a file-private variable, and later reads return it. The single
 * path has four contours: the slash fused with the lower-left part of the bell outline, a hole cut
 * from that part, the upper-right part of the outline, and the clapper. The bell's edge
 * coordinates match the plain bell so the two icons line up when swapped.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.x24

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType.Companion.EvenOdd
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap.Companion.Butt
import androidx.compose.ui.graphics.StrokeJoin.Companion.Miter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons

/**
 * Stores the vector after the first read; null until then.
 */
private var _BellCrossed: ImageVector? = null

public val HaloIcons.X24.BellCrossed: ImageVector
        get() {
            if (_BellCrossed != null) {
                return _BellCrossed!!
            }
            _BellCrossed = ImageVector.Builder(
                name = "Medium.BellCrossed",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // Solid black fill with no stroke. EvenOdd is what makes the second contour a
                // hole, because it lies inside the first.
                path(
                    fill = SolidColor(Color(0xFF000000)),
                    stroke = null,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = Butt,
                    strokeLineJoin = Miter,
                    strokeLineMiter = 4.0f,
                    pathFillType = EvenOdd
                ) {
                    // Slash plus lower-left outline. The slash runs from top-left to bottom-right
                    // between the lines y = x + 1.414 and y = x − 1.414, making a band 2 units
                    // wide, with rounded ends at each corner. The contour then follows the base at
                    // y 19 and the left side up to the shoulder at (6.168, 7.582).
                    moveTo(6.168f, 7.582f)
                    lineTo(2.293f, 3.707f)
                    curveTo(1.903f, 3.317f, 1.903f, 2.683f, 2.293f, 2.293f)
                    curveTo(2.684f, 1.902f, 3.317f, 1.902f, 3.707f, 2.293f)
                    lineTo(21.707f, 20.293f)
                    curveTo(22.098f, 20.684f, 22.098f, 21.317f, 21.707f, 21.707f)
                    curveTo(21.317f, 22.098f, 20.684f, 22.098f, 20.293f, 21.707f)
                    lineTo(17.586f, 19f)
                    horizontalLineTo(5.362f)
                    curveTo(4.058f, 19f, 3f, 17.942f, 3f, 16.638f)
                    curveTo(3f, 15.937f, 3.311f, 15.272f, 3.85f, 14.823f)
                    lineTo(4.86f, 13.982f)
                    curveTo(5.582f, 13.38f, 6f, 12.488f, 6f, 11.547f)
                    verticalLineTo(9f)
                    curveTo(6f, 8.512f, 6.058f, 8.037f, 6.168f, 7.582f)
                    close()
                    // Hole inside the lower-left part: inner base at y 17, inner left side, then a
                    // diagonal from (8, 9.414) to (15.586, 17) on the line y = x + 1.414. The
                    // slash band therefore meets the hollow directly.
                    moveTo(15.586f, 17f)
                    horizontalLineTo(5.362f)
                    curveTo(5.162f, 17f, 5f, 16.838f, 5f, 16.638f)
                    curveTo(5f, 16.531f, 5.048f, 16.429f, 5.13f, 16.36f)
                    lineTo(6.14f, 15.518f)
                    curveTo(7.319f, 14.536f, 8f, 13.081f, 8f, 11.547f)
                    verticalLineTo(9.414f)
                    lineTo(15.586f, 17f)
                    close()
                    // Upper-right outline, drawn as one band with no hole. Both of its cut ends
                    // lie on the line y = x − 4.121, for example (8.355, 4.234) to (9.788, 5.667).
                    // This leaves an empty gap of about 1.9 units between this part and the
                    // slash's upper edge.
                    moveTo(16f, 11.547f)
                    curveTo(16f, 11.662f, 16.004f, 11.776f, 16.011f, 11.89f)
                    lineTo(20.989f, 16.868f)
                    curveTo(20.996f, 16.792f, 21f, 16.715f, 21f, 16.638f)
                    curveTo(21f, 15.937f, 20.689f, 15.272f, 20.15f, 14.823f)
                    lineTo(19.14f, 13.982f)
                    curveTo(18.418f, 13.38f, 18f, 12.488f, 18f, 11.547f)
                    verticalLineTo(9f)
                    curveTo(18f, 6.64f, 16.638f, 4.599f, 14.657f, 3.619f)
                    curveTo(14.64f, 3.578f, 14.62f, 3.539f, 14.598f, 3.5f)
                    curveTo(14.335f, 3.044f, 13.956f, 2.665f, 13.5f, 2.402f)
                    curveTo(13.044f, 2.139f, 12.527f, 2f, 12f, 2f)
                    curveTo(11.473f, 2f, 10.956f, 2.139f, 10.5f, 2.402f)
                    curveTo(10.044f, 2.665f, 9.665f, 3.044f, 9.402f, 3.5f)
                    curveTo(9.38f, 3.539f, 9.36f, 3.578f, 9.343f, 3.619f)
                    curveTo(8.993f, 3.792f, 8.662f, 3.998f, 8.355f, 4.234f)
                    lineTo(9.788f, 5.667f)
                    curveTo(10.422f, 5.245f, 11.182f, 5f, 12f, 5f)
                    curveTo(14.209f, 5f, 16f, 6.791f, 16f, 9f)
                    verticalLineTo(11.547f)
                    close()
                    // Clapper below the base, spanning y 20 to 22; it has the same shape as in the
                    // plain bell.
                    moveTo(12f, 22f)
                    curveTo(10.718f, 22f, 9.599f, 21.196f, 9f, 20f)
                    horizontalLineTo(15f)
                    curveTo(14.401f, 21.196f, 13.282f, 22f, 12f, 22f)
                    close()
                }
            }.build()

            return _BellCrossed!!
        }
