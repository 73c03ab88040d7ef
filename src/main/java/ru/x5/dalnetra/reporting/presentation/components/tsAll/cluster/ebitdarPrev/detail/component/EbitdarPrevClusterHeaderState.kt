/*
 * Models the three states of the cluster header: loading, error, or content that carries one
 * cluster UI model, which defaults to an empty one.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterUI

sealed interface EbitdarPrevClusterHeaderState {

    object Loading : EbitdarPrevClusterHeaderState

    object Error : EbitdarPrevClusterHeaderState

    /**
     * Content can be built without arguments, so a header can show content before any real data
     * arrives.
     */
    data class Content(
        val data: EbitdarPrevClusterUI = EbitdarPrevClusterUI(),
    ) : EbitdarPrevClusterHeaderState
}
