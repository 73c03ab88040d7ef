/*
 * Draws a horizontal pagination indicator: a row of inactive dots with one active dot stacked over
 * it in the same Box. The active dot's position comes from a fractional offset, so a value like
 * 1.5 puts it halfway between the second and third cells and lets it slide during paging.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.pagination

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun HaloDotsPagination(
    count: Int,
    enabledDotOffset: Float,
    modifier: Modifier = Modifier,
    squareWithDotSize: Dp = 16.dp,
    enabledColor: Color = HaloTheme.colors.onSurface,
    disabledColor: Color = HaloTheme.colors.surfaceContainerHighest
) {
    // With zero or negative count nothing is drawn, which also keeps the coerceIn upper bound from
    // falling below zero, where coerceIn would throw.
    if (count > 0) {
        Box(modifier) {
            Row {
                repeat(count) { Dot(color = disabledColor, size = squareWithDotSize) }
            }

            // The active dot is drawn over the row, shifted by the clamped offset.
            val offset = enabledDotOffset.coerceIn(0f, (count - 1).toFloat())
            // Example: 16.dp cells and offset 2f give 32.dp start padding, over the third cell.
            val dpOffset = squareWithDotSize * offset
            Dot(
                color = enabledColor,
                modifier = Modifier.padding(start = dpOffset),
                size = squareWithDotSize
            )
        }
    }
}

@Composable
private fun Dot(color: Color, modifier: Modifier = Modifier, size: Dp) {
    // Padding is applied after size, so a 16.dp cell shows a 6.dp circle with gaps between
    // neighbours.
    Box(
        modifier = modifier
            .size(size)
            .padding(5.dp)
            .clip(CircleShape)
            .background(color)
    )
}

@Composable
private fun HaloDotsPaginationPreview() {
    HaloThemeFlowColumnPreview {
        HaloDotsPagination(count = 5, enabledDotOffset = 2f)
    }
}
