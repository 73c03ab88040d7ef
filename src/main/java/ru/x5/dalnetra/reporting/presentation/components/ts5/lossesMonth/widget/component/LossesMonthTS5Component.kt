/*
 * Declares the contract for a monthly-losses widget: the component accepts Intent values, exposes
 * exactly one State at a time and can emit Effect, all through BaseComponent's type parameters.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.lossesMonth.widget.component

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface LossesMonthTS5Component :
    BaseComponent<LossesMonthTS5Component.Intent, LossesMonthTS5Component.State, LossesMonthTS5Component.Effect> {

    /**
     * Only Content carries data; Loading, Empty and Error are bare markers, so a renderer must
     * handle all four cases.
     */
    sealed interface State : UiState {
        data object Loading : State
        data object Empty : State
        data object Error : State
        /**
         * Figures are held as already formatted strings built with toUi, and isAbovePlan is stored
         * on its own rather than computed from those strings here.
         */
        data class Content(
            val monthName: String = "".toUi(),
            val factLossesPct: String = "".toUi(),
            val factLossesValue: String = "".toUi(),
            val planLossesPct: String = "".toUi(),
            val isAbovePlan: Boolean = false
        ) : State
    }

    /**
     * Effect is a single object, so an emitted effect carries no payload.
     */
    data object Effect : UiEffect
    /**
     * RefreshClicked is the only intent the component accepts.
     */
    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }
}
