/*
 * Declares the widget's contract: the screen is always in exactly one of four states, Loading,
 * Success carrying the mapped UI model, Empty or Error, and the only user input is a refresh
 * request.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.frontMargin.widget.model.CafeFrontMarginUI

interface CafeFrontMarginWidgetComponent :
    BaseComponent<CafeFrontMarginWidgetComponent.Intent, CafeFrontMarginWidgetComponent.State, CafeFrontMarginWidgetComponent.Effect> {

    sealed interface State : UiState {
        data object Loading : State

        data class Success(val ui: CafeFrontMarginUI) : State

        data object Empty : State

        data object Error : State
    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    /**
     * A single data-free effect object, so this component has no distinguishable one-off events to
     * emit.
     */
    data object Effect : UiEffect
}
