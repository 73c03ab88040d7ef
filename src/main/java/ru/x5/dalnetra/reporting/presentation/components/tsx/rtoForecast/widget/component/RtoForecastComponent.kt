/*
 * Declares the widget's contract: four renderable states (Loading, Content, Empty and Error), a
 * single Refresh intent, and an Effect object filling the base component's effect type parameter.
 * The default implementation moves between these states as it loads.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.rtoForecast.widget.component

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface RtoForecastComponent : BaseComponent<RtoForecastComponent.Intent, RtoForecastComponent.State, RtoForecastComponent.Effect> {

    sealed interface State : UiState {
        data object Loading : State
        /**
         * Holds preformatted display text rather than raw numbers, each defaulting to toUi of an
         * empty string, with planCompleted defaulting to false.
         */
        data class Content(
            val monthDt: String = "".toUi(),
            val percentPredict: String = "".toUi(),
            val predictSum: String = "".toUi(),
            val goalSum: String = "".toUi(),
            val factSum: String = "".toUi(),
            val progress: String = "".toUi(),
            val planCompleted: Boolean = false,
        ) : State
        /**
         * Kept separate from Error so the view can tell missing data from a failed load.
         */
        data object Empty : State
        data object Error : State
    }

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    data object Effect : UiEffect
}
