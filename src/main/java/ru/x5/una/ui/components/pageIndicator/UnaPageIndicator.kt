/*
 * Draws a row of rounded dots, one per page, where the dot for the current page animates to a
 * wider pill. The row's width is computed from the page count and fixed, so it does not change
 * size while the dots animate.
 */
package ru.x5.una.ui.components.pageIndicator

import androidx.compose.ui.unit.times
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

private val DefaultIndicatorSize = 8.dp

/**
 * Индикатор количества страниц для отображения позиции текущей страницы в перечне страниц
 * [totalPages] общее кол-во страниц
 * [currentPage] номер текущей страницы
 * [modifier] модифициратор который можно применить к индикатору
 * [indicatorSize] размер индикаторов
 * [selectedColor] цвет выбранного индикатора
 * [unselectedColor] цвет не выбранного индикатора
 * [spacing] растояние между индикаторами
 * [selectedMultiplier] коэффициент, во сколько раз должен быть шире активный индикатор
 */
@Composable
fun UnaPageIndicator(
    totalPages: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    indicatorSize: Dp = DefaultIndicatorSize,
    selectedColor: Color = UnaTheme.colors.contentPrimary,
    unselectedColor: Color = selectedColor.copy(alpha = UNSELECTED_COLOR_ALPHA),
    spacing: Dp = indicatorSize,
    selectedMultiplier: Int = 3
) {
    // totalPages of zero or less always fails here, because the range is empty; the check throws
    // IllegalArgumentException during composition.
    require(currentPage in 0 until totalPages) {
        "Current page index is out of range."
    }

    // The width is the resting width of all dots plus the gaps: with 2 pages, 8.dp size,
    // multiplier 3 and 8.dp spacing, it is 8*(1+3) + 1*8 = 40.dp.
    val width = indicatorSize * (totalPages - 1 + selectedMultiplier) +
            (totalPages - 1) * spacing

    // requiredWidth keeps that width regardless of parent constraints, and SpaceBetween spreads
    // any slack while one dot shrinks and another grows.
    Row(
        modifier = modifier.requiredWidth(width),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        (0 until totalPages).forEach { page ->
            val selected = page == currentPage
            // Each dot keeps its own animation state, so a new currentPage shrinks the old dot and
            // widens the new one at the same time.
            val indicatorWidth by animateDpAsState(
                targetValue = if (selected) indicatorSize * selectedMultiplier else indicatorSize,
                label = "indicatorAnimator"
            )

            Canvas(
                modifier = Modifier.size(
                    indicatorWidth,
                    indicatorSize
                )
            ) {
                val color = if (selected) selectedColor else unselectedColor
                // Half the height as corner radius makes both ends fully round at any width.
                val radius = indicatorSize.toPx() / 2f
                drawRoundRect(
                    color = color,
                    size = Size(indicatorWidth.toPx(), indicatorSize.toPx()),
                    cornerRadius = CornerRadius(radius, radius)
                )
            }
        }
    }
}

@PreviewUiModes
@Composable
private fun UnaPageIndicatorPreview() {
    UnaTheme {
        UnaPageIndicator(
            totalPages = 2,
            currentPage = 0
        )
    }
}

/**
 * Opacity applied to selectedColor to form the default unselectedColor.
 */
private const val UNSELECTED_COLOR_ALPHA = 0.3f
