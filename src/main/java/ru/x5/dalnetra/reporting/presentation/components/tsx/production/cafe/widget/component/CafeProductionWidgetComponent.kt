/*
 * Describes the contract of a cafe production widget component: one intent that asks for a
 * refresh, four mutually exclusive screen states, and a single effect object. The states form a
 * sealed hierarchy, so a `when` over them can cover every case without an else branch.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cafe.widget.model.CafeProductionWidgetUI

interface CafeProductionWidgetComponent : BaseComponent<
    CafeProductionWidgetComponent.Intent,
    CafeProductionWidgetComponent.State,
    CafeProductionWidgetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        data object Error : State
        /**
         * Only this state carries data: the widget UI model mapped from the loaded result.
         */
        data class Success(val ui: CafeProductionWidgetUI) : State
    }

    /**
     * Effect is one object with no fields, so it cannot carry different kinds of events.
     */
    data object Effect : UiEffect
}
