/*
 * Table state: Loading by default in the detail state, then Content, Empty or Error, where Content
 * also carries paging flags.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.detail.model.ApelsinTSXClusterDetailUI

sealed interface ApelsinTSXClusterTableState {
    /**
     * Both isPaging and endReached start false, and data must always be supplied since it has no
     * default.
     */
    data class Content(
        val data: ApelsinTSXClusterDetailUI,
        val isPaging: Boolean = false,
        val endReached: Boolean = false
    ) : ApelsinTSXClusterTableState

    object Loading : ApelsinTSXClusterTableState
    object Error : ApelsinTSXClusterTableState
    object Empty : ApelsinTSXClusterTableState
}
