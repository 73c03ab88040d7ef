/*
 * Runs the executor selection sheet as an MVI component. It builds its initial state from an
 * optional current executor. Each user intent either changes the selected option or calls one of
 * the three callbacks supplied by the owner. OptionSelected is the only intent that changes state.
 * ApplyClick reads that state to decide which id to report. Dismissed and CancelClick both end in
 * onDismiss.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.executorSelectionBottomSheet

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultExecutorSelectionComponent(
    componentContext: ComponentContext,
    currentExecutorId: Long?,
    currentExecutorName: String?,
    private val onExecutorSelected: (Long?) -> Unit,
    private val onChooseFromList: (Long?) -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<ExecutorSelectionComponent.Intent, ExecutorSelectionComponent.State, ExecutorSelectionComponent.Effect>(
    componentContext = componentContext,
    initialState = ExecutorSelectionComponent.State(
        currentExecutor = if (currentExecutorId != null && currentExecutorName != null) {
            /**
             * A current executor is built only when both the id and the name are non-null. An id
             * with no name leaves currentExecutor as null.
             */
            ExecutorSelectionComponent.CurrentExecutor(
                id = currentExecutorId,
                fullName = currentExecutorName
            )
        } else null,
        selectedOption = if (currentExecutorId != null) {
            // This check looks only at the id. For example, id 5 with a null name starts on
            // KEEP_CURRENT with no current executor, and Apply then reports null.
            ExecutorSelectionComponent.ExecutorSelectionOption.KEEP_CURRENT
        } else {
            ExecutorSelectionComponent.ExecutorSelectionOption.SELF
        }
    )
), ExecutorSelectionComponent {

    override fun handleIntent(intent: ExecutorSelectionComponent.Intent) {
        when (intent) {
            is ExecutorSelectionComponent.Intent.Dismissed -> handleDismissed()
            is ExecutorSelectionComponent.Intent.OptionSelected -> handleOptionSelected(intent.option)
            is ExecutorSelectionComponent.Intent.ChooseFromListClick -> handleChooseFromListClick()
            is ExecutorSelectionComponent.Intent.CancelClick -> handleCancelClick()
            is ExecutorSelectionComponent.Intent.ApplyClick -> handleApplyClick()
        }
    }

    private fun handleDismissed() {
        onDismiss()
    }

    private fun handleOptionSelected(option: ExecutorSelectionComponent.ExecutorSelectionOption) {
        updateState { it.copy(selectedOption = option) }
    }

    // This always passes null, whatever the current executor is.
    private fun handleChooseFromListClick() {
        onChooseFromList(null)
    }

    // Cancelling and dismissing lead to the same owner callback.
    private fun handleCancelClick() {
        onDismiss()
    }

    private fun handleApplyClick() {
        // The option is mapped to an id. KEEP_CURRENT with an executor whose id is 1 yields 1, and
        // SELF always yields null.
        val selectedExecutorId = when (state.value.selectedOption) {
            ExecutorSelectionComponent.ExecutorSelectionOption.KEEP_CURRENT -> state.value.currentExecutor?.id
            ExecutorSelectionComponent.ExecutorSelectionOption.SELF -> null
        }
        // The id is reported once per Apply. This handler does not call onDismiss, so closing the
        // sheet is left to the owner.
        onExecutorSelected(selectedExecutorId)
    }
}
