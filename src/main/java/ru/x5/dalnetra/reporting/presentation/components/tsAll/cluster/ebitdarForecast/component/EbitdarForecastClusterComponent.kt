/*
 * Declares the widget's MVI contract: State holds the UI model plus a widget status, Refresh is
 * the only intent, and Effect is a single object with no payload.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarForecast.model.EbitdarForecastClusterUI

interface EbitdarForecastClusterComponent :
    BaseComponent<EbitdarForecastClusterComponent.Intent, EbitdarForecastClusterComponent.State, EbitdarForecastClusterComponent.Effect> {

    data class State(
        val ebitdarForecastClusterUI: EbitdarForecastClusterUI,
        val widgetState: WidgetState = WidgetState.Loading,
    ) : UiState

    sealed interface Intent : UiIntent {
        /**
         * Handled by rerunning the same load as resume does.
         */
        data object Refresh : Intent
    }

    data object Effect : UiEffect
}
