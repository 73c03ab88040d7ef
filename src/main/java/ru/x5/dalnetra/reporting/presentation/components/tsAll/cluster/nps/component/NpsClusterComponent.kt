/*
 * Declares the NPS cluster component contract: the state pairs the UI model with a widget status,
 * Refresh is the only intent, and Effect carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.nps.model.NpsClusterUI

interface NpsClusterComponent : BaseComponent<NpsClusterComponent.Intent, NpsClusterComponent.State, NpsClusterComponent.Effect> {

    /**
     * widgetState defaults to Loading, so a newly built state shows the loading status until a
     * load finishes.
     */
    data class State(
        val npsClusterUI: NpsClusterUI,
        val widgetState: WidgetState = WidgetState.Loading
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    data object Effect : UiEffect
}
