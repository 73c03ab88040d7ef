/*
 * Paints status markers behind the content: a full-height bar on the left edge, or a filled right
 * triangle in the top-left or top-right corner. Each marker is a drawBehind modifier, so it draws
 * under the content and reads the element size at draw time. The left-side markers use x = 0
 * directly, so they do not mirror in RTL.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.statusLine(
    color: Color,
    thickness: Dp = 4.dp
) = drawBehind {
    // The bar spans the element's full height, so its length follows the measured size.
    drawRect(
        color,
        topLeft = Offset(x = 0f, y = 0f),
        size = Size(width = thickness.toPx(), height = size.height)
    )
}

fun Modifier.statusTriangleLeft(
    color: Color,
    size: Dp = 16.dp
) = drawBehind {
    // The right angle sits at the top-left corner, with both legs of length size; the default
    // 16.dp gives a 16 by 16 dp triangle.
    val path = Path().apply {
        moveTo(0f, 0f)
        lineTo(size.toPx(), 0f)
        lineTo(0f, size.toPx())
        close()
    }
    drawPath(path, color, style = Fill)
}

fun Modifier.statusTriangleRight(
    color: Color,
    size: Dp = 16.dp
) = drawBehind {
    // The size parameter shadows the DrawScope size, so this.size is needed to read the element
    // width.
    val width = this.size.width
    val height = size.toPx()
    // The right angle sits at the top-right corner, with one leg down the right edge and one leg
    // left along the top, each of length size.
    val path = Path().apply {
        moveTo(width, 0f)
        lineTo(width, height)
        lineTo(width - height, 0f)
        close()
    }
    drawPath(path, color, style = Fill)
}
