/*
 * Defines the MVI contract of the reason-select bottom sheet: the intents its UI can post, the
 * loading, error and content states it renders, and one effect type.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiReason

interface ReasonSelectBottomSheetComponent :
    BaseComponent<
            ReasonSelectBottomSheetComponent.Intent,
            ReasonSelectBottomSheetComponent.State,
            ReasonSelectBottomSheetComponent.Effect,
            > {
    sealed interface Intent : UiIntent {
        data class TypeClick(val type: UiReason) : Intent
        /**
         * Sent by hideSheetThenCancel only after the sheet has hidden; AcceptClick comes from
         * hideSheetThenAccept in the same way.
         */
        data object CancelClick : Intent
        data object AcceptClick : Intent
        data object DismissBottomSheet : Intent
        data object Refresh : Intent
    }

    sealed interface State : UiState {
        data object Loading : State
        /**
         * The field called name holds the whole Throwable, not a text name.
         */
        data class Error(val name: Throwable) : State
        /**
         * Carries the reasons to display and a flag telling whether one of them is selected.
         */
        data class Content(
            val listReason: List<UiReason>,
            val hasSelectedReason: Boolean,
        ) : State
    }

    /**
     * A single object with no data, so there is only one possible effect value.
     */
    data object Effect : UiEffect
}
