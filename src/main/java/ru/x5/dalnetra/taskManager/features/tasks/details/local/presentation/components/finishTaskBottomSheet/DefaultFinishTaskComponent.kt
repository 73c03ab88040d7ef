package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.finishTaskBottomSheet

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

/**
 * State is fixed from the constructor arguments, and no intent here changes it, so showing a
 * different title or texts means creating a new component.
 */
class DefaultFinishTaskComponent(
    componentContext: ComponentContext,
    title: String,
    text: String,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    private val onPositiveButtonClick: () -> Unit,
    private val onNegativeButtonClick: () -> Unit,
    private val onDismiss: () -> Unit,
) : FinishTaskComponent,
    DefaultMviComponent<FinishTaskComponent.Intent, FinishTaskComponent.State, FinishTaskComponent.Effect>(
        componentContext,
        FinishTaskComponent.State(
            title = title,
            text = text,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
        ),
    ) {

    override fun handleIntent(intent: FinishTaskComponent.Intent) {
        // Exhaustive over the sealed Intent, so a new intent will not compile until it is handled
        // here. Each delivered intent calls its callback once, with no guard against repeats.
        when (intent) {
            FinishTaskComponent.Intent.Dismissed -> handleDismissed()
            FinishTaskComponent.Intent.NegativeButtonClick -> handleNegativeButtonClick()
            FinishTaskComponent.Intent.PositiveButtonClick -> handlePositiveButtonClick()
        }
    }

    private fun handlePositiveButtonClick() {
        onPositiveButtonClick()
    }

    private fun handleNegativeButtonClick() {
        onNegativeButtonClick()
    }

    private fun handleDismissed() {
        onDismiss()
    }
}
