/*
 * Defines the contract for the forecast cluster widget component: a single Refresh intent, a state
 * that pairs the UI model with a widget status, and an effect object that carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoForecast.model.RtoForecastClusterUI

interface RtoForecastClusterComponent : BaseComponent<RtoForecastClusterComponent.Intent, RtoForecastClusterComponent.State, RtoForecastClusterComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    data class State(
        val rtoForecastClusterUI: RtoForecastClusterUI,
        val widgetState: WidgetState = WidgetState.Loading
    ) : UiState

    /**
     * Carries no data, and the implementation shown never emits it.
     */
    data object Effect : UiEffect
}
