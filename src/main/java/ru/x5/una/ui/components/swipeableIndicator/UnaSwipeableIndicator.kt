/*
 * Draws a 20dp square holding a grid of dots, two wide and three tall, on top of a composable's
 * own content, on its start or end side depending on layout direction. Each modifier draws the
 * content first, shifts the canvas to the square's position and calls the private helper. It then
 * shifts back in a finally block so later drawing in the scope is not offset.
 */
package ru.x5.una.ui.components.swipeableIndicator

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

private const val DOTS_COUNT_X = 2
private const val DOTS_COUNT_Y = 3
private val indicatorSize = 20.dp
private val indicatorOffsetX = 4.dp
private val indicatorOffsetY = 3.dp
private val dotIndicatorSize = 3.dp

fun Modifier.drawSwipeableIndicatorLeft(color: Color) = drawWithContent {
    drawContent()
    val px = indicatorSize.toPx()
    // In Ltr the square starts at x = 0, and in Rtl it moves to the right edge, so it stays on the
    // start side.
    val left = if (layoutDirection == LayoutDirection.Ltr) 0.0f else size.width - px
    val top = 0.0f
    drawContext.transform.translate(left = left, top = top)
    try {
        drawSwipeableIndicator(px, px, color)
    } finally {
        drawContext.transform.translate(left = -left, top = -top)
    }
}

fun Modifier.drawSwipeableIndicatorRight(color: Color) = drawWithContent {
    drawContent()
    val px = indicatorSize.toPx()
    // This mirrors the left variant and keeps the square on the end side for either direction.
    val left = if (layoutDirection == LayoutDirection.Ltr) size.width - px else 0.0f
    val top = 0.0f
    drawContext.transform.translate(left = left, top = top)
    try {
        drawSwipeableIndicator(px, px, color)
    } finally {
        drawContext.transform.translate(left = -left, top = -top)
    }
}


private fun DrawScope.drawSwipeableIndicator(
    width: Float,
    height: Float,
    color: Color
) {
    val dotSizePx = dotIndicatorSize.toPx()
    val dotOffsetXPx = indicatorOffsetX.toPx()
    val dotOffsetYPx = indicatorOffsetY.toPx()
    // This margin centers the grid horizontally: 3dp dots with a 4dp gap make the grid 2*3+4 =
    // 10dp wide, leaving (20-10)/2 = 5dp on each side.
    val widthCompensate = (width - (DOTS_COUNT_X * dotSizePx + (DOTS_COUNT_X - 1f) * dotOffsetXPx)) / 2f
    val heightCompensate = (height - (DOTS_COUNT_Y * dotSizePx + (DOTS_COUNT_Y - 1f) * dotOffsetYPx)) / 2f
    val inset = Offset(x = widthCompensate, y = heightCompensate)
    val insetLeft = inset.x
    // This centers the square vertically in the composable, then adds the grid's own margin of
    // (20-15)/2 = 2.5dp.
    val insetTop = (this.size.height - height) / 2f + inset.y
    drawContext.transform.inset(
        left = insetLeft,
        top = insetTop,
        right = insetLeft,
        bottom = insetTop
    )
    try {
        for (i in 0..<DOTS_COUNT_X * DOTS_COUNT_Y) {
            val left = (i % DOTS_COUNT_X) * (dotSizePx + dotOffsetXPx)
            // The column is i % 2 and the row is i / 2, so i = 3 draws at (3+4, 3+3) = (7dp, 6dp).
            val top = (i / DOTS_COUNT_X) * (dotSizePx + dotOffsetYPx)
            drawContext.transform.translate(left = left, top = top)
            try {
                drawCircle(
                    color = color,
                    center = Offset(dotSizePx / 2f, dotSizePx / 2f),
                    radius = dotSizePx / 2f
                )
            } finally {
                drawContext.transform.translate(left = -left, top = -top)
            }
        }
    } finally {
        drawContext.transform.inset(
            left = -insetLeft,
            top = -insetTop,
            right = -insetLeft,
            bottom = -insetTop
        )
    }
}
