/*
 * Holds the float series for a health widget chart; it is deprecated in favour of the common chart
 * model.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model

import androidx.compose.runtime.Immutable

@Deprecated("Используйте package ru.x5.dalnetra.analytics.common.ui.chart.model.UiChartList")
@Immutable
data class UiChartList(
    val value: List<Float>
)
