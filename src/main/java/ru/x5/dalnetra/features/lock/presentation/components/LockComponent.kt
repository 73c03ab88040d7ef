/*
 * Declares the lock screen's MVI contract. State carries only the lock reason, one intent and one
 * route both stand for the action-button tap, and Effect is a single object, so the screen has no
 * distinct effects.
 */
package ru.x5.dalnetra.features.lock.presentation.components

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.navigation.lock.LockReason
import ru.x5.dalnetra.aura.common.telemetry.trace.FullDisplayComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface LockComponent :
    BaseScreenComponent<LockComponent.Intent, LockComponent.State, LockComponent.Effect, LockComponent.Route>,
    FullDisplayComponent {

    data class State(
        val reason: LockReason,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object ActionButtonClicked : Intent
    }

    sealed interface Route : UiRoute {
        data object ActionButtonClicked : Route
    }

    data object Effect : UiEffect

    /**
     * This is the UI's entry point for the tap. The default implementation posts an intent rather
     * than routing directly.
     */
    fun actionButtonClicked()
}
