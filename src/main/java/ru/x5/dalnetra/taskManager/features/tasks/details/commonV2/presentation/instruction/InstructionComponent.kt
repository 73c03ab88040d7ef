/*
 * Declares the instruction dialog's contract: a nullable instruction text and title as state, two
 * intents that tell an OK press apart from any other dismissal, and an Effect type with no
 * subtypes.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface InstructionComponent: MviComponent<InstructionComponent.Intent, InstructionComponent.State, InstructionComponent.Effect> {

    /**
     * Both fields default to null, so State() has no content.
     */
    data class State(
        val instruction: String? = null,
        val title: String? = null,
    ): UiState

    sealed interface Intent : UiIntent {
        data object OkButtonClick: Intent
        data object Dismissed: Intent
    }

    sealed interface Effect : UiEffect
}
