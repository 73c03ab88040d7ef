/*
 * Declares the contract for a reporting widget component: four screen states, one refresh intent
 * and a single effect object, tied together through BaseComponent's intent, state and effect type
 * parameters.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.rtoDaily.widget.model.RtoDailyTS5WidgetUitItem

interface RtoDailyWidgetTS5Component : BaseComponent<RtoDailyWidgetTS5Component.Intent, RtoDailyWidgetTS5Component.State, RtoDailyWidgetTS5Component.Effect> {

    /**
     * Only Content carries data; the other three states are singletons, so renderers match them by
     * equality rather than with is-checks.
     */
    sealed interface State : UiState {
        data object Loading : State

        data object Error : State

        data object Empty : State

        data class Content(
            val data: RtoDailyTS5WidgetUitItem
        ) : State
    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    data object Effect : UiEffect
}
