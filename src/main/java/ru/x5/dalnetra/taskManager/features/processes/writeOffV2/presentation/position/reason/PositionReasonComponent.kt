/*
 * Declares the reason picker's contract. Its state holds the full reason list, the chosen set and
 * whether several reasons may be chosen. Its intents cover clicking a reason, accepting,
 * cancelling and dismissing the sheet.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason

interface PositionReasonComponent:
    MviComponent<
            PositionReasonComponent.Intent,
            PositionReasonComponent.State,
            PositionReasonComponent.Effect> {

    data class State(
        val selectedReasons: Set<WriteOffReason>,
        val reasons: List<WriteOffReason>,
        val isMultiSelect: Boolean
    ) : UiState

    sealed interface Intent : UiIntent {
        data class ReasonClick(val reason: WriteOffReason) : Intent
        data object AcceptClick : Intent
        data object CancelClick : Intent
        data object DismissBottomSheet : Intent
    }

    /**
     * The picker emits no distinct effects; this single object only fills the effect type slot.
     */
    data object Effect : UiEffect

}
