/*
 * Defines the MVI contract for the Apelsin cluster widget: callers send Intent values and observe
 * State, and the Effect type is a single object with no payload.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.apelsin.widget.model.ApelsinClusterUI

interface ApelsinClusterComponent :
    BaseComponent<ApelsinClusterComponent.Intent, ApelsinClusterComponent.State, ApelsinClusterComponent.Effect> {
    data object Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    /**
     * With these defaults, a newly built state shows Loading with YTD visible until the
     * implementation sets hideYtd.
     */
    data class State(
        val ui: ApelsinClusterUI,
        val widgetState: WidgetState = WidgetState.Loading,
        val hideYtd: Boolean = false,
    ) : UiState
}
