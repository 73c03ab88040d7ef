/*
 * Declares the contract for the cashier speed widget component: the states the widget can show,
 * one refresh intent and an effect object with no fields.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.cashierSpeed.widget.model.CashierSpeedWidgetUI

interface CashierSpeedWidgetComponent : BaseComponent<
    CashierSpeedWidgetComponent.Intent,
    CashierSpeedWidgetComponent.State,
    CashierSpeedWidgetComponent.Effect,
    > {

    /**
     * Content is the only state that carries data; the view can choose Loading, Empty or Error
     * from the variant alone.
     */
    sealed interface State : UiState {
        data class Content(val data: CashierSpeedWidgetUI) : State
        data object Loading : State
        data object Empty : State
        data object Error : State
    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    /**
     * A single object with no properties, so any emitted effect carries no payload.
     */
    data object Effect : UiEffect
}
