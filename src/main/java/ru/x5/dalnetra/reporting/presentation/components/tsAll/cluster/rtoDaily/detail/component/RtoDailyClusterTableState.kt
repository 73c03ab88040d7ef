/*
 * Models the cluster detail table as loading, error, empty, or content that carries the table
 * model plus two paging flags, both of which start false.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel

sealed interface RtoDailyClusterTableState {

    object Loading : RtoDailyClusterTableState

    data class Content(
        val data: RtoDailyClusterDetailTableModel,
        val isPaging: Boolean = false,
        val endReached: Boolean = false,
    ) : RtoDailyClusterTableState

    object Error : RtoDailyClusterTableState

    object Empty : RtoDailyClusterTableState
}
