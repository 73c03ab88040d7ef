/*
 * Describes which of four states the cluster RTO forecast detail table is in; only Content carries
 * table data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.detail.model.RtoForecastClusterDetailTableModel

sealed interface RtoForecastClusterTableState {
    data object Loading : RtoForecastClusterTableState
    data object Error : RtoForecastClusterTableState
    data object Empty : RtoForecastClusterTableState
    /**
     * Both flags default to false when only the table model is given.
     */
    data class Content(
        val data: RtoForecastClusterDetailTableModel,
        val isPaging: Boolean = false,
        val endReached: Boolean = false,
    ) : RtoForecastClusterTableState
}
