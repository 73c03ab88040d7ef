/*
 * Pairs a metric-health table column with a sort direction, describing one sort choice.
 */
package ru.x5.dalnetra.analytics.health.presentation.screen.metricHealth.model

import ru.x5.dalnetra.analytics.common.ui.dataTable.model.UISortOrder

data class MetricHealthSortUI(
    val field: MetricHealthOrderFieldUI,
    val direction: UISortOrder
)
