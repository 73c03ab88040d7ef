/*
 * Draws a horizontal dashed line across the full width of a composable, over its content, with
 * stroke width, dash length and gap length given in Dp.
 */
package ru.x5.dalnetra.analytics.common.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.dashedLine(
    width: Dp = 1.dp,
    color: Color,
    on: Dp,
    off: Dp,
    align: Alignment = Alignment.Center
) = this.drawWithContent {
    val strokeWidth = width.toPx()
    val onInPx = on.toPx()
    val offInPx = off.toPx()
    drawContent()
    // Only the listed top and bottom Alignment constants move the line; Center and every other
    // Alignment put it at half the height.
    val lineY = when (align) {
        Alignment.Center -> {
            size.height / 2f
        }

        Alignment.TopStart, Alignment.TopCenter, Alignment.TopEnd -> {
            // Offsetting by half the stroke keeps the whole stroke inside the bounds; a 2px stroke
            // puts the line at y = 1.
            strokeWidth / 2f
        }

        Alignment.BottomStart, Alignment.BottomCenter, Alignment.BottomEnd -> {
            size.height - (strokeWidth / 2f)
        }

        else -> size.height / 2f
    }

    drawLine(
        color = color,
        start = Offset(0f, lineY),
        end = Offset(size.width, lineY),
        strokeWidth = strokeWidth,
        pathEffect = PathEffect.dashPathEffect(
            floatArrayOf(onInPx, offInPx),
            0f
        )
    )
}
