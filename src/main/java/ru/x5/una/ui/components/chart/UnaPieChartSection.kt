package ru.x5.una.ui.components.chart

import androidx.compose.ui.graphics.Color

/**
 * Section on pie chart
 */
data class UnaPieChartSection(
    /**
     * Section weight
     */
    val weight: Int,
    /**
     * Section color
     */
    val color: Color
)
