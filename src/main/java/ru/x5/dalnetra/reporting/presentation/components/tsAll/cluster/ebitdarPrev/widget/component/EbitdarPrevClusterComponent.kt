/*
 * Declares the widget's contract: one Refresh intent, a State that pairs the mapped UI model with
 * a widget status, and an Effect object with no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.component

import ru.x5.dalnetra.analytics.common.ui.widgetPresets.WidgetState
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsAll.cluster.ebitdarPrev.widget.model.EbitdarPrevClusterUI

interface EbitdarPrevClusterComponent : BaseComponent<EbitdarPrevClusterComponent.Intent, EbitdarPrevClusterComponent.State, EbitdarPrevClusterComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
    }

    /**
     * widgetState defaults to Loading, so a state built from only a UI model starts as loading
     * until a load sets another status.
     */
    data class State(
        val ebitdarPrevClusterUI: EbitdarPrevClusterUI,
        val widgetState: WidgetState = WidgetState.Loading
    ) : UiState

    /**
     * A single object, so there is only one effect value and it carries nothing.
     */
    data object Effect : UiEffect
}
