/*
 * Models three header states: loading, failed, or showing one RtoCompleteUi value.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.detail.component

import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.rtoComplete.widget.model.RtoCompleteUi

/**
 * Being sealed, a when over these cases needs no else branch.
 */
sealed interface RtoCompleteHeaderState {
    data object Loading : RtoCompleteHeaderState

    data object Error : RtoCompleteHeaderState

    data class Content(
        val data: RtoCompleteUi
    ) : RtoCompleteHeaderState
}
