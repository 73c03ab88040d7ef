/*
 * Pairs the sorted column with its direction, so one instance describes a single active sort.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model

import ru.x5.dalnetra.reporting.presentation.components.common.ui.dataTable.model.UISortOrder

data class RtoForecastClusterSortModel(
    val field: RtoForecastClusterSortField,
    val direction: UISortOrder
)
