/*
 * Draws a horizontal row of rounded pills for paged content, with the pill at currentPage
 * stretched to selectedMultiplier times the base width. Each pill animates its own width when the
 * selected index changes. The row gets a fixed width equal to all pill widths plus gaps, so
 * SpaceBetween leaves exactly spacing between neighbours. A preview renders three pages with the
 * middle one selected.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.pageIndicator

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

private val DefaultIndicatorSize = 6.dp

/**
 * Индикатор страниц.
 *
 * @param totalPages Количество страниц.
 * @param currentPage Индекс текущей страницы.
 * @param indicatorSize Размер индикатора.
 * @param selectedColor Цвет выбранного индикатора.
 * @param unselectedColor Цвет не выбранного индикатора.
 * @param spacing Размер пробела между индикаторами.
 * @param selectedMultiplier Отношение размера выбранного индикатора к размеру остальных.
 * @param modifier Модификатор для стилизации.
 */
@Composable
fun PageIndicator(
    totalPages: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    indicatorSize: Dp = DefaultIndicatorSize,
    selectedColor: Color = HaloTheme.colors.onSurface,
    unselectedColor: Color = HaloTheme.colors.surfaceContainerHighest,
    spacing: Dp = indicatorSize,
    selectedMultiplier: Int = 3
) {
    // Throws IllegalArgumentException when currentPage is outside 0 until totalPages; with
    // totalPages 0 every index fails, so an empty pager cannot be shown.
    require(
        currentPage in 0..<totalPages
    ) { "Current page index is out of range." }

    // Example with 3 pages, 6dp size and spacing, multiplier 3: 6*(2+3) + 6*2 = 42dp, that is two
    // 6dp pills, one 18dp pill and two 6dp gaps.
    val indicatorRowWidth = indicatorSize * (totalPages - 1 + selectedMultiplier) + spacing * (totalPages - 1)

    // requiredWidth ignores incoming constraints, so the row keeps this width even inside a
    // narrower parent.
    Row(
        modifier = modifier.requiredWidth(indicatorRowWidth),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        repeat(totalPages) { index ->
            val isSelected = index == currentPage
            // When the selection moves, the old pill animates down to the base width while the new
            // one grows.
            val indicatorWidth by animateDpAsState(
                targetValue = if (isSelected) indicatorSize * selectedMultiplier else indicatorSize,
                label = "indicatorAnimator",
            )
            // This local shadows the parameter, so the caller's modifier applies only to the Row.
            val modifier = Modifier
                .size(
                    width = indicatorWidth,
                    height = indicatorSize
                )
            // A corner radius of half the height makes both ends fully round.
            val onDraw: DrawScope.() -> Unit = {
                val color = if (isSelected) selectedColor else unselectedColor
                val s = Size(
                    width = indicatorWidth.toPx(),
                    height = indicatorSize.toPx()
                )
                val cornerRadius = CornerRadius(indicatorSize.toPx() / 2)
                drawRoundRect(
                    color = color,
                    size = s,
                    cornerRadius = cornerRadius,
                )
            }
            Canvas(
                modifier = modifier,
                onDraw = onDraw,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    HaloTheme {
        PageIndicator(
            totalPages = 3,
            currentPage = 1
        )
    }
}
