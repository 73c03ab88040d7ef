/*
 * Defines the MVI contract for a debug-menu button: a single click intent, a state that only says
 * whether the button is visible, and an effect type with no cases.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenuButton

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface DebugMenuButtonComponent :
    BaseComponent<DebugMenuButtonComponent.Intent, DebugMenuButtonComponent.State, DebugMenuButtonComponent.Effect> {


    sealed interface Intent: UiIntent {
        data object Clicked: Intent
    }

    /**
     * Content reads isShown to decide whether to draw the button at all; while false, clicks
     * cannot be sent.
     */
    data class State(
        val isShown: Boolean
    ): UiState

    sealed interface Effect: UiEffect
}
