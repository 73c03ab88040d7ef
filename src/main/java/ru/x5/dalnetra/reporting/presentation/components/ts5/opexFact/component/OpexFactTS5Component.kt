/*
 * Contract for a component whose state is loading, error, empty or content, whose only input is a
 * refresh intent, and whose single effect object carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.opexFact.component

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface OpexFactTS5Component :
    BaseComponent<OpexFactTS5Component.Intent, OpexFactTS5Component.State, OpexFactTS5Component.Effect> {
    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Empty : State
        /**
         * Each figure is a ready-to-show string; isAbovePlan is a separate flag, false by default.
         */
        data class Content(
            val monthName: String = "".toUi(),
            val forecastPct: String = "".toUi(),
            val forecastValue: String = "".toUi(),
            val planValuesPct: String = "".toUi(),
            val planValues: String = "".toUi(),
            val isAbovePlan: Boolean = false,
        ) : State
    }

    sealed interface Intent : UiIntent {
        /**
         * The only intent declared, so refresh is the sole user action modelled.
         */
        data object RefreshClicked : Intent
    }

    data object Effect : UiEffect
}
