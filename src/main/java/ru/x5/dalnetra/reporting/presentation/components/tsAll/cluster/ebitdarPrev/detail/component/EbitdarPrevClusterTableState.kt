/*
 * Models the cluster detail table states, where Empty is kept apart from Content, so a Content
 * value always holds detail data along with its two flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.model.EbitdarPrevClusterDetailUI

sealed interface EbitdarPrevClusterTableState {

    object Loading : EbitdarPrevClusterTableState

    object Error : EbitdarPrevClusterTableState

    object Empty : EbitdarPrevClusterTableState

    /**
     * Both flags default to false, so Content(data) alone leaves them unset.
     */
    data class Content(
        val data: EbitdarPrevClusterDetailUI,
        val isPaging: Boolean = false,
        val endReached: Boolean = false
    ) : EbitdarPrevClusterTableState
}
