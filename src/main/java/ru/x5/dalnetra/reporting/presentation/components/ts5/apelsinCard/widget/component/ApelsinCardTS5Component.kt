/*
 * Declares the card widget component's contract: the states it exposes, one refresh intent, and a
 * single effect object that carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.apelsinCard.widget.model.ApelsinCardTS5UI

interface ApelsinCardTS5Component :
    BaseComponent<ApelsinCardTS5Component.Intent, ApelsinCardTS5Component.State, ApelsinCardTS5Component.Effect> {

    sealed interface State : UiState {

        /**
         * Only this state carries data; hideYtd is false unless it is given.
         */
        data class Success(
            val ui: ApelsinCardTS5UI,
            val hideYtd: Boolean = false
        ) : State

        data object Empty : State

        data object Loading : State

        data object Error : State
    }

    sealed interface Intent : UiIntent {

        data object RefreshClicked : Intent
    }

    /**
     * Because this is a single object, there is only one effect value to emit.
     */
    data object Effect : UiEffect
}
