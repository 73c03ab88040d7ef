/*
 * Drives the manual local inventory type picker. It starts with one selection row per type, with
 * CATEGORY preselected, and turns UI intents into state updates or calls to the two constructor
 * callbacks. State changes only when an option is clicked, through updateStateBy. Confirm reads
 * the current state and passes the checked type out. Dismiss and cancel both call onDismiss.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateStateBy
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection.SelectionBottomSheetComponent.Effect
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection.SelectionBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.selection.SelectionBottomSheetComponent.State
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiLocalInventorySelection
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiManualLocalInventoryType

/**
 * Only CATEGORY starts checked, so confirm produces a result even if the user never touches an
 * option.
 */
class DefaultSelectionBottomSheetComponent(
    componentContext: ComponentContext,
    private val onDismiss: () -> Unit,
    private val confirmSelection: (UiManualLocalInventoryType) -> Unit,
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext,
    State(
        items = UiManualLocalInventoryType.entries.map { type ->
            UiLocalInventorySelection(
                type = type,
                checked = type == UiManualLocalInventoryType.CATEGORY,
            )
        }
    )
),
    SelectionBottomSheetComponent {

    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.Dismiss -> onDismiss()
            is Intent.ConfirmClicked -> handleConfirmClick()
            is Intent.CancelClicked -> onDismiss()
            is Intent.OptionClicked -> handleOptionClick(intent.type)
        }
    }

    // Works as a single-choice toggle: clicking the checked row unchecks it, and clicking another
    // row checks it and clears the rest. Example: with A checked and B unchecked, clicking B
    // leaves A false and B true, while clicking A leaves both false.
    private fun handleOptionClick(type: UiManualLocalInventoryType) {
        updateStateBy {
            it.copy(
                items = it.items.map { item ->
                    val isClicked = item.type == type
                    if (isClicked) {
                        item.copy(checked = !item.checked)
                    } else {
                        item.copy(checked = false)
                    }
                },
            )
        }
    }

    private fun handleConfirmClick() {
        // Since the toggle leaves at most one row checked, firstOrNull finds that row. When every
        // row is unchecked, the method returns without calling confirmSelection.
        val selected = state.value.items.firstOrNull { it.checked } ?: return
        confirmSelection(selected.type)
    }
}
