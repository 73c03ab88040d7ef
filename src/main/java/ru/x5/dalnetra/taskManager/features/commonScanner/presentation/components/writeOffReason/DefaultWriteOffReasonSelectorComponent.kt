/*
 * Drives the write-off reason picker. It starts from the given reasons with nothing selected and
 * keeps the last tapped reason in state. It passes that reason to onReasonChosen only when Apply
 * arrives after a selection. Dismissed goes straight to onDismiss and leaves state as it is.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.WriteOffReasonSelectorComponent.Intent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.writeOffReason.WriteOffReasonSelectorComponent.State
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.model.UiWriteOffReason

internal class DefaultWriteOffReasonSelectorComponent(
    componentContext: ComponentContext,
    reasons: List<UiWriteOffReason>,
    private val onReasonChosen: (reason: UiWriteOffReason) -> Unit,
    private val onDismiss: () -> Unit
) : DefaultMviComponent<Intent, State, Nothing>(
    componentContext = componentContext,
    initialState = State(reasons)
),
    WriteOffReasonSelectorComponent {


    /**
     * Only ReasonSelected changes state; the other two intents just call back out to the owner.
     */
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.ReasonSelected -> updateState { it.copy(selectedReason = intent.reason) }

            is Intent.Dismissed -> onDismiss()

            is Intent.Apply -> {
                val reason = state.value.selectedReason
                // Apply before any ReasonSelected is ignored, and neither callback runs.
                if (reason != null) {
                    onReasonChosen(reason)
                }
            }
        }
    }
}
