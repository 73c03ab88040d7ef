/*
 * Declares the contract of the daily cluster widget component: its state pairs the UI model with a
 * widget status, Refresh is the only intent, and Effect is a single object with no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.rtoDaily.widget.model.RtoDailyClusterUI

interface RtoDailyClusterComponent : BaseComponent<RtoDailyClusterComponent.Intent, RtoDailyClusterComponent.State, RtoDailyClusterComponent.Effect> {
    data class State(
        val ui: RtoDailyClusterUI,
        val widgetState: WidgetState = WidgetState.Loading
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    data object Effect : UiEffect
}
