/*
 * Bundles one health widget's id, its score and trend readings, and its chart values.
 */
package ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model

data class UiHealthWidget(
    val id: Int,
    val score: UiValueInfo,
    val trend: UiValueInfo,
    val chart: UiChartList
)
