/*
 * Defines the widget's MVI contract: a sealed State of loading, error, empty and content variants,
 * a single refresh intent, and one Effect object that carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoForecast.widget.component

import androidx.compose.runtime.Stable
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface RtoForecastTS5Component : BaseComponent<RtoForecastTS5Component.Intent, RtoForecastTS5Component.State, RtoForecastTS5Component.Effect> {
    @Stable
    sealed interface State : UiState {
        @Stable
        data object Loading : State

        @Stable
        data object Error : State

        @Stable
        data object Empty : State

        /**
         * Every figure is nullable with a null default, so the view must cope with any value being
         * missing.
         */
        @Stable
        data class Content(
            val dayDt: String? = null,
            val percentPredict: Int? = null,
            val predictSum: Int? = null,
            val goalSum: Int? = null,
            val factPercentage: Int? = null,
            val factSum: Int? = null
        ) : State
    }

    @Stable
    sealed interface Intent : UiIntent {
        @Stable
        data object RefreshClicked : Intent
    }

    /**
     * A single object with no payload, so the component has no distinct one-off effects to emit.
     */
    @Stable
    data object Effect : UiEffect
}
