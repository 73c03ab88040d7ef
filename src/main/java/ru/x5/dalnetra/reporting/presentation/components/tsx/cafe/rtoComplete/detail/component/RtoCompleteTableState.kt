/*
 * Models table states: loading, failed, empty, or showing a loaded RtoCompleteTableUi.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.model.RtoCompleteTableUi

sealed interface RtoCompleteTableState {
    data object Loading : RtoCompleteTableState

    data object Error : RtoCompleteTableState

    /**
     * Empty is its own case, separate from Error and Content, which the header state does not
     * have.
     */
    data object Empty : RtoCompleteTableState

    data class Content(
        val data: RtoCompleteTableUi
    ) : RtoCompleteTableState
}
