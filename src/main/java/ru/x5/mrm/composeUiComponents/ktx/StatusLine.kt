/*
 * Status markers drawn behind an element's content: a full-height bar on the left edge, or a
 * filled right-angled triangle in a top corner.
 */
package ru.x5.mrm.composeUiComponents.ktx

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The bar is always at x 0, whatever the layout direction.
 */
fun Modifier.statusLine(color: Color, thickness: Dp = 4.dp) = drawBehind {
    drawRect(
        color = color,
        topLeft = Offset(0f,0f),
        size = Size(thickness.toPx(), size.height)
    )
}

fun Modifier.statusTriangleLeft(color: Color, size: Dp = 16.dp) = drawBehind {
    val path = Path().apply {
        moveTo(0f, 0f)
        lineTo(size.toPx(), 0f)
        lineTo(0f, size.toPx())
        close()
    }
    drawPath(path, color)
}

fun Modifier.statusTriangleRight(color: Color, size: Dp = 16.dp) = drawBehind {
    // `size` here is the Dp parameter, so the canvas size is taken from the draw scope
    val rightX = this.size.width
    val triangleSize = size.toPx()
    val path = Path().apply {
        moveTo(rightX, 0f)
        lineTo(rightX, triangleSize)
        // At 16dp and density 2 on a 200px-wide element the vertices are (200,0), (200,32) and
        // (168,0), with the right angle in the top-right corner.
        lineTo(rightX - triangleSize, 0f)
        close()
    }
    drawPath(path, color)
}
