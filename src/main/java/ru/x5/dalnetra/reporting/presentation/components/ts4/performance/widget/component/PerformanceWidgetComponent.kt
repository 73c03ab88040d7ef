/*
 * Declares the MVI contract for a widget component: the single intent it accepts, the states it
 * can render and its effect type, all bound as the type parameters of BaseComponent.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.performance.widget.component

import ru.x5.dalnetra.analytics.common.noData.RawDouble
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface PerformanceWidgetComponent : BaseComponent<PerformanceWidgetComponent.Intent, PerformanceWidgetComponent.State, PerformanceWidgetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    /**
     * Only one state is current at a time, and Loading, Error and EmptyData carry no data, so
     * Content is the only state with values to show.
     */
    sealed interface State : UiState {
        data object Loading : State

        data object Error : State

        data object EmptyData : State

        /**
         * Most fields arrive as ready-to-show strings, the two colors included, while retHhPrc and
         * deltaPrevWeekPrc stay RawDouble.
         */
        data class Content(
            val numberWeek: String,
            val retHhPrc: RawDouble,
            val retHhFact: String,
            val retHhPlan: String,
            val deltaPrevWeekPrc: RawDouble,
            val deltaColor: String,
            val primaryColor: String,
            val factPlanDeltaFormat: String
        ) : State
    }

    sealed interface Effect : UiEffect
}
