/*
 * Implements the warning bottom sheet as an MVI component. Construction seeds the state from the
 * text, button label and optional title, and no method here updates that state or emits effects.
 * handleIntent routes each intent to a callback supplied by the owner: a button click calls
 * onButtonClick and a dismissal calls onDismiss. Closing the sheet or acting on the click is
 * therefore left to the caller.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet.WarningBottomSheetComponent.Effect
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet.WarningBottomSheetComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.warningBottomSheet.WarningBottomSheetComponent.State

class DefaultWarningBottomSheetComponent(
    componentContext: ComponentContext,
    text: String,
    buttonText: String,
    title: String?,
    private val onButtonClick: () -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<Intent, State, Effect>(
    componentContext = componentContext,
    initialState = State(text = text, buttonText = buttonText, title = title),
), WarningBottomSheetComponent {

    /**
     * Both sealed intents are matched without an else branch, so a new Intent subtype must be
     * handled here before it compiles.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ButtonClick -> handleButtonClick()
            is Intent.Dismissed -> handleDismissed()
        }
    }

    private fun handleButtonClick() {
        onButtonClick()
    }

    private fun handleDismissed() {
        onDismiss()
    }
}
