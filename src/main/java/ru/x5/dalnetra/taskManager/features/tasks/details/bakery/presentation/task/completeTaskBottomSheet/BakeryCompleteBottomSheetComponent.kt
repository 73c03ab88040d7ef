/*
 * Declares the contract of an MVI component for a bakery task's completion bottom sheet. The UI
 * sends intents and renders State, and the owner receives the result as outgoing events. Comments
 * are stored per not-filled reason, while a completion with a reason carries one reason and its
 * comment out.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet

import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason

interface BakeryCompleteBottomSheetComponent :
    MviComponent<BakeryCompleteBottomSheetComponent.Intent, BakeryCompleteBottomSheetComponent.State, BakeryCompleteBottomSheetComponent.Effect>,
    EventsComponent.OutcomingEvents<BakeryCompleteBottomSheetComponent.OutcomingEvent> {

    /**
     * Two finish intents keep a plain completion apart from a completion with a chosen reason.
     */
    sealed interface Intent : UiIntent {
        data class SelectReason(val reason: BakeryNotFilledReason) : Intent
        data object FinishClick : Intent
        data object FinishClickWithReason : Intent
        data class ChangeCompleteBottomSheetState(
            val bottomSheetState: UiCompleteBottomSheetState
        ) : Intent
        /**
         * Edits are keyed by reason, so each reason keeps its own comment text.
         */
        data class CommentChange(val reason: BakeryNotFilledReason, val comment: String) : Intent
        data object DismissBottomSheet : Intent
    }

    data object Effect : UiEffect

    sealed interface OutcomingEvent : EventsComponent.Event.Outcoming {
        data object Complete : OutcomingEvent
        data class CompleteWithReason(val reason: BakeryNotFilledReason, val comment: String) : OutcomingEvent
        data object Dismissed : OutcomingEvent
    }

    /**
     * selectedReason stays null until a reason is picked; reasons has no default, so every State
     * needs a list, which Compose can observe as it changes.
     */
    data class State(
        val comments: Map<BakeryNotFilledReason, String> = emptyMap(),
        val reasons: SnapshotStateList<UiReason>,
        val selectedReason: BakeryNotFilledReason? = null,
        val completeBottomSheetState: UiCompleteBottomSheetState = UiCompleteBottomSheetState.DEFAULT,
    ) : UiState
}
