/*
 * Declares the widget component's contract: one refresh intent, four mutually exclusive screen
 * states, and a single effect object with no payload.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.twoPi.widget.model.TwoPiWidgetUi

interface TwoPiTS5Component : BaseComponent<TwoPiTS5Component.Intent, TwoPiTS5Component.State, TwoPiTS5Component.Effect> {
    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Loading : State

        /**
         * Only this state carries data, the widget UI model built from the loaded response.
         */
        data class Content(
            val data: TwoPiWidgetUi,
        ) : State

        data object Empty : State

        data object Error : State
    }

    /**
     * Has no variants or fields, so the contract defines no distinct one-off events.
     */
    data object Effect : UiEffect
}
