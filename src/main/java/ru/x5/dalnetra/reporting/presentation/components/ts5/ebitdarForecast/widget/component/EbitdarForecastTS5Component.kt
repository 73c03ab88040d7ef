/*
 * Defines the widget's MVI contract: the states the UI renders, the single refresh intent and an
 * effect object that carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarForecast.widget.model.EbitdarWidgetUitItem

interface EbitdarForecastTS5Component : BaseComponent<EbitdarForecastTS5Component.Intent, EbitdarForecastTS5Component.State, EbitdarForecastTS5Component.Effect> {

    data object Effect : UiEffect

    /**
     * Content is the only state that carries data; Loading, Empty and Error are fixed singletons
     * and hold no payload.
     */
    sealed interface State : UiState {
        data class Content(
            val data: EbitdarWidgetUitItem
        ) : State
        data object Loading : State
        data object Empty : State
        data object Error : State
    }

    sealed interface Intent : UiIntent {
        /**
         * This is the only intent, so handleIntent's when has a single branch.
         */
        data object RefreshClicked : Intent
    }

}
