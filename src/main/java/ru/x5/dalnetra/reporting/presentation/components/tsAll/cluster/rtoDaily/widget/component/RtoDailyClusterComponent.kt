/*
 * Defines the contract for the RtoDaily cluster widget component. A Refresh intent is the only
 * request the UI can send. The state pairs the display model with a widget loading state, and
 * Effect is a single data-less object.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.rtoDaily.widget.model.RtoDailyClusterUI

interface RtoDailyClusterComponent :
    BaseComponent<RtoDailyClusterComponent.Intent, RtoDailyClusterComponent.State, RtoDailyClusterComponent.Effect> {

    sealed interface Intent : UiIntent{
        data object Refresh : Intent
    }

    /**
     * widgetState defaults to Loading, so a state built with only ui shows the loading
     * presentation until the component supplies another WidgetState.
     */
    data class State(
        val ui: RtoDailyClusterUI,
        val widgetState: WidgetState = WidgetState.Loading
    ) : UiState

    data object Effect : UiEffect
}
