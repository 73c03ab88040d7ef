/*
 * Declares the MVI contract for the losses-cluster widget: State carries the UI model plus a
 * widget status, Refresh is the only intent, and Effect is a single object with no payload.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.losses.widget.model.LossesClusterUI

public interface LossesClusterComponent : BaseComponent<
        LossesClusterComponent.Intent,
        LossesClusterComponent.State,
        LossesClusterComponent.Effect,
        > {

    public data class State(
        val lossesClusterUI: LossesClusterUI,
        val widgetState: WidgetState = WidgetState.Loading
    ) : UiState

    public data object Effect : UiEffect

    public sealed interface Intent : UiIntent {

        public data object Refresh : Intent

    }
}
