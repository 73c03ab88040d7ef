/*
 * Describes the detail table as loading, content, empty or error; only Content carries table data,
 * plus paging flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.detail.model.RtoDailyClusterDetailTableModel

sealed interface RtoDailyClusterTableState {
    object Loading : RtoDailyClusterTableState

    /**
     * Both flags default to false, so a Content built without them is neither mid-page-load nor
     * marked as having reached the end.
     */
    data class Content(
        val data: RtoDailyClusterDetailTableModel,
        val isPaging: Boolean = false,
        val endReached: Boolean = false,
    ) : RtoDailyClusterTableState

    object Empty : RtoDailyClusterTableState

    object Error : RtoDailyClusterTableState
}
