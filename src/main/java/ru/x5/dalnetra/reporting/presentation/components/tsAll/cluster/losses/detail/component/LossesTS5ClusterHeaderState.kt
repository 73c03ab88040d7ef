/*
 * Models the header as loading, failed, or showing one cluster summary.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.model.LossesClusterUI

sealed interface LossesTS5ClusterHeaderState {
    object Loading : LossesTS5ClusterHeaderState
    object Error : LossesTS5ClusterHeaderState

    /**
     * Content defaults to an empty LossesClusterUI, so it can be created without any loaded data.
     */
    data class Content(
        val data: LossesClusterUI = LossesClusterUI()
    ) : LossesTS5ClusterHeaderState
}
