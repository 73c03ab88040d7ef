/*
 * Declares the MVI contract for the profile deletion sheet. The UI sends intents for password
 * text, the delete tap and dismissal. State wraps the form data with defaults, and a single
 * one-off effect tells the UI to close.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion

import ru.x5.dalnetra.aura.features.demo.presentation.components.profile.deletion.model.UiProfileDeletionData
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface DemoProfileDeletionBottomSheetComponent :
    MviComponent<DemoProfileDeletionBottomSheetComponent.Intent, DemoProfileDeletionBottomSheetComponent.State, DemoProfileDeletionBottomSheetComponent.Effect> {
    sealed interface Intent : UiIntent {
        /**
         * Carries the whole current field text, which replaces the stored password rather than
         * adding to it.
         */
        data class PasswordChanged(val password: String) : Intent
        data object DeleteButtonClicked : Intent
        data object Dismissed : Intent
    }

    data class State(
        val data: UiProfileDeletionData = UiProfileDeletionData(),
    ) : UiState

    sealed interface Effect : UiEffect {
        data object Dismiss : Effect
    }
}
