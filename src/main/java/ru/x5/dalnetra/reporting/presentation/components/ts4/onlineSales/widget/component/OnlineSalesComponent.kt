/*
 * Declares the widget's MVI contract: one refresh intent, four mutually exclusive states, of which
 * only Content carries data, and an effect type with no members, so this widget emits no effects.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts4.onlineSales.widget.model.OnlineSalesUIModel

interface OnlineSalesComponent :
    BaseComponent<OnlineSalesComponent.Intent, OnlineSalesComponent.State, OnlineSalesComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Empty : State
        /**
         * Holds the widget's UI model that DefaultOnlineSalesComponent builds from the use case
         * result.
         */
        data class Content(val ui: OnlineSalesUIModel) : State
    }

    sealed interface Effect : UiEffect
}
