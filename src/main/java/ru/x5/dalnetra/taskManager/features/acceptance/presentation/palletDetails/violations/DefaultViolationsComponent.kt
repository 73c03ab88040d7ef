/*
 * Turns intents from the violations sheet into calls to the two callbacks its owner passes in. It
 * emits no effects, and handleIntent leaves the state as it is, so the state stays the initial one
 * unless something else changes it.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations

import com.arkivanov.decompose.ComponentContext

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

/**
 * Both callbacks belong to the caller. This class only invokes them, so the caller decides what
 * choosing or dismissing does.
 */
class DefaultViolationsComponent(
    componentContext: ComponentContext,
    initState: ViolationsComponent.State,
    private val onViolationChoice: (index: Int) -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<ViolationsComponent.Intent, ViolationsComponent.State, NoEffect>(componentContext, initState),
    ViolationsComponent {

    override fun handleIntent(intent: ViolationsComponent.Intent) {
        when (intent) {
            // The chosen index is passed on as received, without being checked against
            // State.items.
            ViolationsComponent.Intent.Dismissed -> onDismiss()
            is ViolationsComponent.Intent.ViolationChoice -> onViolationChoice(intent.index)
        }
    }
}
