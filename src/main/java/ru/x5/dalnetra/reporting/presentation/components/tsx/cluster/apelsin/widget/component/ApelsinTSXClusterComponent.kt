/*
 * Defines the contract of a widget component: the state it exposes, the single refresh intent it
 * accepts, and a placeholder effect type, all bound to the base component's intent, state and
 * effect generics.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cluster.apelsin.widget.model.ApelsinTSXClusterUI

interface ApelsinTSXClusterComponent :
    BaseComponent<ApelsinTSXClusterComponent.Intent, ApelsinTSXClusterComponent.State, ApelsinTSXClusterComponent.Effect> {

    data class State(
        val ui: ApelsinTSXClusterUI,
        val widgetState: WidgetState = WidgetState.Loading,
        val hideYtd: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    data object Effect : UiEffect
}
