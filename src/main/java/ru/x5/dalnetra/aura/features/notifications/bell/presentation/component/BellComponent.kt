/*
 * Declares the bell's MVI contract. State holds only the new-notification count, and a click is
 * the one intent. Effect has no subtypes, so the bell emits no effects.
 */
package ru.x5.dalnetra.aura.features.notifications.bell.presentation.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface BellComponent : MviComponent<BellComponent.Intent, BellComponent.State, BellComponent.Effect> {

    /**
     * The count is 0 until a state with another value is set.
     */
    data class State(
        val newNotificationsCount: Int = 0
    ) : UiState

    sealed interface Intent : UiIntent {
        data object BellClicked : Intent
    }

    sealed interface Effect : UiEffect
}
