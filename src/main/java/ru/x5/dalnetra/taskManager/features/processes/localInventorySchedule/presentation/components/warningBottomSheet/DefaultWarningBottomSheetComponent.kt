/*
 * Implements the warning bottom sheet by building a fixed State from the constructor's text,
 * button text and optional title, and passing it to DefaultMviComponent. Each incoming intent is
 * routed to one of two callbacks supplied by the owner. Nothing in this class changes the state
 * after construction.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.warningBottomSheet

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

internal class DefaultWarningBottomSheetComponent(
    componentContext: ComponentContext,
    text: String,
    buttonText: String,
    title: String?,
    private val onButtonClick: () -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<WarningBottomSheetComponent.Intent, WarningBottomSheetComponent.State, WarningBottomSheetComponent.Effect>(
    componentContext,
    WarningBottomSheetComponent.State(
        text = text,
        buttonText = buttonText,
        title = title,
    ),
), WarningBottomSheetComponent {

    override fun handleIntent(intent: WarningBottomSheetComponent.Intent) {
        // The when is exhaustive over the sealed Intent. Adding a new intent type makes this fail
        // to compile until a branch is added for it.
        when (intent) {
            WarningBottomSheetComponent.Intent.Dismissed -> handleDismissed()
            WarningBottomSheetComponent.Intent.ButtonClick -> handleButtonClick()
        }
    }

    private fun handleButtonClick() {
        // Calls the owner's callback directly. Any closing or navigation is left to the caller.
        onButtonClick()
    }

    private fun handleDismissed() {
        // Calls the owner's dismiss callback and changes no state here.
        onDismiss()
    }
}
