/*
 * Models the metric health table as loading, error, or content whose row list defaults to empty.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.component

import ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model.MetricHealthTableModelUI

sealed interface MetricHealthTableState {
    object Loading : MetricHealthTableState
    data class Content(val items: List<MetricHealthTableModelUI> = listOf()) : MetricHealthTableState
    object Error : MetricHealthTableState
}
