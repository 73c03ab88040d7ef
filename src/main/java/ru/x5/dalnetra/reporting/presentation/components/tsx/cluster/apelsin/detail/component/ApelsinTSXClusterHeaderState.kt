/*
 * Header state: Loading by default in the detail state, then Content with cluster data or Error.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterUI

sealed interface ApelsinTSXClusterHeaderState {
    /**
     * Unlike the table's Content, data has a default, a default-constructed ApelsinTSXClusterUI.
     */
    data class Content(
        val data: ApelsinTSXClusterUI = ApelsinTSXClusterUI(),
    ) : ApelsinTSXClusterHeaderState

    object Loading : ApelsinTSXClusterHeaderState
    object Error : ApelsinTSXClusterHeaderState
}
