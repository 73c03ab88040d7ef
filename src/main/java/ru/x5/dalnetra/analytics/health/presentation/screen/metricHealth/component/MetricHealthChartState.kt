/*
 * Chart area states for the metric health screen: loading, content, empty or error.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

import ru.x5.dalnetra.analytics.health.presentation.widget.cluster.model.UiChartList

sealed interface MetricHealthChartState {
    object Loading : MetricHealthChartState

    /**
     * Both charts are nullable and default to null, so Content can hold either one alone.
     */
    data class Content(
        val chart: UiChartList? = null,
        val analogueChart: UiChartList? = null,
    ) : MetricHealthChartState

    object Empty : MetricHealthChartState

    object Error : MetricHealthChartState
}
