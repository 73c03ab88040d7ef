/*
 * Implements the rejection dialog. Each intent either calls onDismiss, replaces the typed reason
 * in state, or passes the current reason to the rejectionReason callback. The label type is
 * Nothing, so the component emits no labels.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.rejection

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.rejection.PlanogramTaskRejectionComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.rejection.PlanogramTaskRejectionComponent.State

import com.arkivanov.decompose.ComponentContext
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultPlanogramTaskRejectionComponent(
    componentContext: ComponentContext,
    initState: PlanogramTaskRejectionComponent.State,
    private val rejectionReason: (reason: String) -> Unit,
    private val onDismiss: () -> Unit,
) : DefaultMviComponent<PlanogramTaskRejectionComponent.Intent, PlanogramTaskRejectionComponent.State, Nothing>(
    componentContext, initState,
), PlanogramTaskRejectionComponent {

    override fun handleIntent(intent: Intent) = when (intent) {
        Intent.Dismissed -> {
            onDismiss()
        }

        is Intent.ReasonChange -> updateState {
            // Builds a new State rather than copying the old one, so any field added to State
            // later would reset to its default on every edit.
            State(reason = intent.reason)
        }

        // Sends whatever reason the state holds at that moment, including the empty default if
        // nothing was typed.
        Intent.ReasonEnter -> rejectionReason(state.value.reason)
    }

}
