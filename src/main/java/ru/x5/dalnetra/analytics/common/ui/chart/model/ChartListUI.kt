/*
 * Holds the float values a chart is drawn from.
 */
package ru.x5.dalnetra.analytics.common.ui.chart.model

data class ChartListUI(
    val value: List<Float>,
)
