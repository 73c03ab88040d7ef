/*
 * Runs a reason-picker sheet for a write-off position. It starts from the given reasons, the
 * current selection and the mode, changes the selection on each reason click, and on accept hands
 * the chosen set to onAccept; cancel or dismissal calls onDismiss instead. Until accept, edits
 * live only in component state.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.PositionReasonComponent.State
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.reason.PositionReasonComponent.Intent
import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateStateBy
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffReason

internal class DefaultPositionReasonComponent(
    componentContext: ComponentContext,
    private val selectedReasons: Set<WriteOffReason>,
    private val reasons: List<WriteOffReason>,
    private val isMultiSelect: Boolean,
    private val onDismiss: () -> Unit,
    private val onAccept: (Set<WriteOffReason>) -> Unit
) : DefaultMviComponent<
        PositionReasonComponent.Intent,
        PositionReasonComponent.State,
        PositionReasonComponent.Effect>(
    componentContext = componentContext,
    initialState = State(
        selectedReasons = selectedReasons,
        reasons = reasons,
        isMultiSelect = isMultiSelect
    ),
),
    PositionReasonComponent{

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ReasonClick -> handleReasonClick(intent.reason)
            // Sends the selection from current state, not the constructor's selectedReasons, so
            // choices made by clicks reach the caller.
            Intent.AcceptClick -> onAccept(state.value.selectedReasons)
            // Cancel and sheet dismissal both call onDismiss, and neither reports the edited
            // selection.
            Intent.CancelClick -> onDismiss()
            Intent.DismissBottomSheet -> onDismiss()
        }
    }

    private fun handleReasonClick(reason: WriteOffReason) {
        updateStateBy { state -> with(state) {
            // Multi-select toggles the clicked reason: with {A}, clicking A gives {} and then
            // clicking B gives {B}.
            if (this.isMultiSelect) {
                val isAlreadySelected = this.selectedReasons.contains(reason)
                val newSelection = if (isAlreadySelected) {
                    this.selectedReasons - reason
                } else {
                    this.selectedReasons + reason
                }

                copy(selectedReasons = newSelection)
            } else {
                // Single-select replaces the whole set, so clicking A over {B} gives {A}, and
                // clicking A again keeps {A} rather than clearing it.
                copy(selectedReasons = setOf(reason))
            }
        } }
    }

}
