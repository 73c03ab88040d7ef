package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws the outline of [shape] over the element's bounds as a dashed line of [color]: dashes
 * [dashLength] long with [gapLength] between them, [strokeWidth] thick. The content is drawn
 * first, so the border lies on top of it.
 */
fun Modifier.dashedBorder(
    color: Color,
    shape: Shape,
    dashLength: Dp,
    gapLength: Dp,
    strokeWidth: Dp = 1.dp,
): Modifier = drawWithContent {
    drawContent()
    drawOutline(
        outline = shape.createOutline(size, layoutDirection, this),
        color = color,
        style = Stroke(
            width = strokeWidth.toPx(),
            pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength.toPx(), gapLength.toPx())),
        ),
    )
}
