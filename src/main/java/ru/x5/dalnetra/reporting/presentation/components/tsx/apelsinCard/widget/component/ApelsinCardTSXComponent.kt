/*
 * Declares the card widget component's contract: the intents it accepts, the states it exposes and
 * its effect type, all tied together through BaseComponent's three type parameters.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.model.ApelsinCardTSXUI

interface ApelsinCardTSXComponent :
    BaseComponent<ApelsinCardTSXComponent.Intent, ApelsinCardTSXComponent.State, ApelsinCardTSXComponent.Effect> {

    sealed interface Intent : UiIntent {
        /**
         * Refresh is the only intent the component accepts.
         */
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Empty : State

        data object Loading : State

        data object Error : State

        /**
         * hideYtd is false unless the caller passes it.
         */
        data class Success(
            val ui: ApelsinCardTSXUI,
            val hideYtd: Boolean = false,
        ) : State
    }

    /**
     * Effect is one object with no variants, so every effect the component sends is the same
     * value.
     */
    data object Effect : UiEffect
}
