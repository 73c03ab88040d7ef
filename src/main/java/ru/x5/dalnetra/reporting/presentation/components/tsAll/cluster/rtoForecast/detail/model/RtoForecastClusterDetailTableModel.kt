/*
 * Wraps the table's store rows, where both the list and each entry may be null.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model

data class RtoForecastClusterDetailTableModel(
    val stores: List<RtoForecastClusterDetailStoreUi?>?,
)
