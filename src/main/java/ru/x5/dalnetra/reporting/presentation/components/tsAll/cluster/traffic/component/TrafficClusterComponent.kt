/*
 * Declares the MVI contract of the traffic cluster widget. It has one Refresh intent, a state
 * pairing the display model with a widget status, and a single effect object.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.traffic.model.TrafficClusterUI

interface TrafficClusterComponent : BaseComponent<TrafficClusterComponent.Intent, TrafficClusterComponent.State, TrafficClusterComponent.Effect> {

	sealed interface Intent : UiIntent {
		data object Refresh : Intent
    }

    /**
     * widgetState defaults to Loading, so a newly built state reads as loading until a load
     * completes.
     */
    data class State(
        val ui: TrafficClusterUI,
        val widgetState: WidgetState = WidgetState.Loading
    ) : UiState

    /**
     * A single object carrying no data.
     */
    data object Effect : UiEffect
}
