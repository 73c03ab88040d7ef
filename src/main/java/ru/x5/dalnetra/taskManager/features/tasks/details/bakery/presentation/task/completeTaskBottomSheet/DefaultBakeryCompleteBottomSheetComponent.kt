/*
 * Drives the bakery task completion bottom sheet as an MVI component: it holds the selected
 * not-filled reason, one comment per reason and the sheet's display mode, and passes results to
 * its parent as outcoming events. handleIntent sends each intent to one handler. Selection,
 * comment and mode changes only update state. Finish and dismiss intents emit an event from a
 * launched coroutine and then reset the state, so the reset lands after the emit returns rather
 * than during handleIntent.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet

import androidx.compose.runtime.mutableStateMapOf

import com.arkivanov.decompose.ComponentContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.BakeryCompleteBottomSheetComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.BakeryCompleteBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.BakeryCompleteBottomSheetComponent.OutcomingEvent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.BakeryCompleteBottomSheetComponent.State

internal class DefaultBakeryCompleteBottomSheetComponent(componentContext: ComponentContext) :
    DefaultMviComponent<Intent, State, Effect>(
        componentContext,
        initialState = createInitialState()
    ), BakeryCompleteBottomSheetComponent {

    /**
     * Built with no replay and no buffer, so emit waits for active collectors, and an event
     * emitted while nothing collects is dropped.
     */
    private val mutableOutcomingEvents = MutableSharedFlow<OutcomingEvent>()
    /**
     * Collectors get a read-only view, so only this component can emit.
     */
    override val outcomingEvents: Flow<OutcomingEvent> = mutableOutcomingEvents.asSharedFlow()

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ChangeCompleteBottomSheetState -> handleChangeBottomSheetState(intent.bottomSheetState)
            is Intent.CommentChange -> handleOnCommentChange(intent.reason, intent.comment)
            is Intent.SelectReason -> handleOnSelectReason(intent.reason)
            Intent.DismissBottomSheet -> handleOnDismissBottomSheet()
            Intent.FinishClick -> handleOnFinishClick()
            Intent.FinishClickWithReason -> handleOnFinishClickWithReason()
        }
    }

    private fun handleOnFinishClick() {
        // Completion without a reason emits Complete, then clears the selection and comments.
        launch {
            mutableOutcomingEvents.emit(OutcomingEvent.Complete)
            setDefaultState()
        }
    }

    private fun handleOnFinishClickWithReason() {
        // Read before launching so the event uses the reason and comments as they were at the
        // click, not as later intents change them.
        val curState = state.value
        launch {
            // With no reason selected, nothing is emitted, but the state is still reset below.
            curState.selectedReason?.run {
                // A reason with no typed comment is sent with an empty string.
                curState.comments[this].orEmpty().let { comment ->
                    mutableOutcomingEvents.emit(
                        OutcomingEvent.CompleteWithReason(
                            curState.selectedReason,
                            comment
                        )
                    )
                }
            }
            // Runs whether or not an event was emitted.
            setDefaultState()
        }
    }

    private fun handleOnDismissBottomSheet() {
        launch {
            mutableOutcomingEvents.emit(OutcomingEvent.Dismissed)
            setDefaultState()
        }
    }

    /**
     * Clears all comments, drops the selection and returns the sheet to DEFAULT; the reasons list
     * is kept.
     */
    private fun setDefaultState() {
        updateState {
            it.copy(
                comments = mutableStateMapOf(),
                selectedReason = null,
                completeBottomSheetState = UiCompleteBottomSheetState.DEFAULT
            )
        }
    }

    /**
     * Comments stored for other reasons stay, so switching back shows the text typed earlier.
     */
    private fun handleOnSelectReason(reason: BakeryNotFilledReason) {
        updateState {
            it.copy(
                selectedReason = reason
            )
        }
    }

    private fun handleChangeBottomSheetState(bottomSheetState: UiCompleteBottomSheetState) {
        updateState {
            it.copy(completeBottomSheetState = bottomSheetState)
        }
    }

    private fun handleOnCommentChange(reason: BakeryNotFilledReason, comment: String) {
        updateState { curState ->
            if (curState.comments[reason] == comment) return@updateState curState
            // Adds or replaces only this reason's entry in a new map, e.g. {NO_TIME: "a"} plus
            // OTHER "b" gives {NO_TIME: "a", OTHER: "b"}.
            curState.copy(
                comments = curState.comments + (reason to comment)
            )
        }
    }
}
