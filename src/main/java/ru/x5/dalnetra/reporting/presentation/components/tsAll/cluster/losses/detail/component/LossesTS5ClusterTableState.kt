/*
 * Models the detail table as loading, failed, empty, or showing rows.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.model.LossesTS5ClusterDetailUI

sealed interface LossesTS5ClusterTableState {
    object Loading : LossesTS5ClusterTableState
    object Error : LossesTS5ClusterTableState
    object Empty : LossesTS5ClusterTableState

    /**
     * Content requires data, while isPaging and endReached both default to false, so a new
     * instance flags neither a page load nor the end of the list.
     */
    data class Content(
        val data: LossesTS5ClusterDetailUI,
        val isPaging: Boolean = false,
        val endReached: Boolean = false
    ) : LossesTS5ClusterTableState
}
