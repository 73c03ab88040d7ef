/*
 * Declares the MVI contract for the rejection dialog: a state holding the typed reason, which
 * starts empty, and three intents to dismiss, edit and submit it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.rejection

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface PlanogramTaskRejectionComponent : MviComponent<PlanogramTaskRejectionComponent.Intent, PlanogramTaskRejectionComponent.State, Nothing> {

    data class State(
        val reason: String = ""
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        data object ReasonEnter : Intent
        /**
         * A plain class rather than a data class, so two instances with the same text are not
         * equal.
         */
        class ReasonChange(val reason: String) : Intent
    }
}
