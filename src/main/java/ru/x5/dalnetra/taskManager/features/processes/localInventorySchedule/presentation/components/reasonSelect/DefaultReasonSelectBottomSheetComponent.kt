/*
 * Runs a bottom sheet where the user picks one reason from a list loaded through a use case. The
 * list loads on every lifecycle resume and on Refresh. Each load maps the list to UI models, marks
 * one entry as selected and publishes it as Content state. Load failures go to errorHandler. Type
 * clicks toggle single selection in the current Content list. Accept passes the selected entry to
 * onAcceptReason, while cancel and dismiss both call onDismiss.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.DefaultBaseComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.GetReasonListUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.ReasonSelectBottomSheetComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.ReasonSelectBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.ReasonSelectBottomSheetComponent.State
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiReason
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.mapper.toUiReason

class DefaultReasonSelectBottomSheetComponent(
    componentContext: ComponentContext,
    private val selectedReason: UiReason?,
    private val onDismiss: () -> Unit,
    private val onAcceptReason: (UiReason) -> Unit,
) : DefaultBaseComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State.Loading
), ReasonSelectBottomSheetComponent {

    private val getReasonList: GetReasonListUseCase by inject()

    init {
        // With isOneTime false the list reloads on each resume, which replaces any toggles made
        // earlier with the selection derived from selectedReason.
        lifecycle.doOnResume(
            isOneTime = false,
            block = ::handleInit
        )
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.AcceptClick -> handleAcceptClick()
            is Intent.CancelClick -> onDismiss()
            is Intent.DismissBottomSheet -> onDismiss()
            is Intent.TypeClick -> handleTypeClick(intent.type)
            is Intent.Refresh -> handleInit()
        }
    }

    private fun handleInit() {
        launch {
            runCatching {
                getReasonList.invoke()
            }.onSuccess { reasonList ->
                val selected = selectedReason ?: reasonList.first().toUiReason()
                val newReasonList = reasonList.map { reason ->
                    val mappedReason = reason.toUiReason()
                    // Entries are matched by type, not full equality, so a passed reason whose
                    // other fields differ still marks its entry. For example, if it has the second
                    // entry's type, only that entry gets isSelected true (given unique types).
                    mappedReason.copy(isSelected = mappedReason.type == selected.type)
                }
                updateStateBy {
                    State.Content(
                        listReason = newReasonList,
                        hasSelectedReason = newReasonList.any { it.isSelected }
                    )
                }
            }.onFailure { error ->
                errorHandler.invoke(Exception(error.message))
            }
        }
    }

    private fun handleTypeClick(type: UiReason) {
        // Clicks before content has loaded, or while in Error, are ignored.
        val currentState = (state.value as? State.Content) ?: return
        val newReasonList = currentState.listReason
            .map { reason ->
                if (reason == type) reason.copy(isSelected = !reason.isSelected)
                else reason.copy(isSelected = false)
            }

        updateState {
            currentState.copy(
                listReason = newReasonList,
                hasSelectedReason = newReasonList.any { it.isSelected }
            )
        }
    }

    private fun handleAcceptClick() {
        val currentState = (state.value as? State.Content) ?: return
        // Accept does nothing while no entry is selected.
        val selectedReason = currentState.listReason.firstOrNull { it.isSelected } ?: return
        onAcceptReason.invoke(selectedReason)
    }

    /**
     * Replaces whatever state is current with Error carrying the exception.
     */
    override fun onException(exception: Exception) {
        updateStateBy { State.Error(name = exception) }
    }
}
