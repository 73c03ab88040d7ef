/*
 * Backs the add-to-counted dialog by keeping the typed pack count and count as text. Edits reach
 * state only when they parse as numbers or clear the field. Add and keyboard apply parse both
 * fields and pass them to onAdd. Cancel and dismiss go through tryToExit, which either closes at
 * once via onDismiss or shows an exit warning in a single child slot whose actions either hide the
 * warning or forward to onCancel.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.AddToCountedComponent.Dialog
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.AddToCountedComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.productRecount.addToCountedDialog.AddToCountedComponent.State

class DefaultAddToCountedComponent(
    componentContext: ComponentContext,
    initialState: State,
    private val onAdd: (packCount: Int?, count: Double?) -> Unit,
    private val onCancel: () -> Unit,
    private val onDismiss: () -> Unit,
): DefaultMviComponent<Intent, State, Nothing>(componentContext, initialState), AddToCountedComponent {

    /**
     * Drives the slot below: activate shows a warning configuration and dismiss removes it.
     */
    private val dialogNavigation = SlotNavigation<Dialog>()
    /**
     * With serializer = null the slot configuration is not saved with component state, and
     * handleBackButton = false stops back presses from closing the warning through this slot; the
     * factory returns the configuration itself as the child.
     */
    override val dialog: Value<ChildSlot<*, Dialog>> = childSlot(
        source = dialogNavigation,
        serializer = null,
        key = "EXIT_WITHOUT_SAVING_WARNING_DIALOG",
        handleBackButton = false,
    ) { configuration, _ -> configuration }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.AddClick -> add()
            Intent.CancelClick -> tryToExit()
            Intent.DismissRequest -> tryToExit()
            is Intent.CountChanged -> updateCount(intent.text)
            is Intent.PackCountChanged -> updatePackCount(intent.text)
            Intent.KeyboardApplyClick -> handleKeyboardApplyClick()
        }
    }

    /**
     * Parses exactly as add() does; a null or unparseable field is passed to onAdd as null.
     */
    private fun handleKeyboardApplyClick() {
        onAdd(
            state.value.packCount?.toIntOrNull(),
            state.value.count?.toDoubleOrNull(),
        )
    }

    private fun add() {
        onAdd(
            state.value.packCount?.toIntOrNull(),
            state.value.count?.toDoubleOrNull(),
        )
    }

    private fun updatePackCount(text: String) {
        // Empty text clears the field to null; text that is not a whole Int, such as "1.5" or a
        // lone "-", is dropped and the previous value stays.
        if (text.isEmpty() || text.toIntOrNull() != null) {
            updateState { it.copy(packCount = text.takeIf { t -> t.isNotEmpty() }) }
        }
    }

    private fun updateCount(text: String) {
        // Same filter with Double parsing, so "2.5" is stored while "2,5" is ignored.
        if (text.isEmpty() || text.toDoubleOrNull() != null) {
            updateState { it.copy(count = text.takeIf { t -> t.isNotEmpty() }) }
        }
    }

    /**
     * Проверяет, заполнены ли поля. Если заполнены, то показывает предупреждение об уходе без сохранения.
     * В противном случае закрывает модальное окно.
     */
    private fun tryToExit() {
        val currentState = state.value
        // Missing or unparseable fields count as zero, so only a positive value triggers the
        // warning; packCount "-3" with an empty count gives -3 and 0.0 and closes at once.
        val count = currentState.count?.toDoubleOrNull() ?: 0.0
        val packCount = currentState.packCount?.toIntOrNull() ?: 0

        if (count > 0.0 || packCount > 0) {
            showExitWarning()
        } else onDismiss()
    }

    private fun showExitWarning() {
        // The second callback is the component's onCancel, passed through unchanged.
        val dialog = Dialog.ExitWithoutSavingWarning(
            {
                // This action only hides the warning and leaves the entered values in state.
                dialogNavigation.dismiss()
            },
            onCancel,
        )
        dialogNavigation.activate(dialog)
    }
}
