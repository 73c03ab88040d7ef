/*
 * Declares the MVI contract for the average-check cluster widget: state pairs the display model
 * with a load status, Refresh is the only intent a view can send, and Effect is a single object
 * without data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.avgCheck.model.AvgCheckClusterUI

interface AvgCheckClusterComponent : BaseComponent<
    AvgCheckClusterComponent.Intent,
    AvgCheckClusterComponent.State,
    AvgCheckClusterComponent.Effect,
    > {

    /**
     * A state built without a status starts as Loading, so a fresh widget shows as still loading.
     */
    data class State(
        val avgCheckClusterUI: AvgCheckClusterUI,
        val widgetState: WidgetState = WidgetState.Loading,
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    data object Effect : UiEffect
}
