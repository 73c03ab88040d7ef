/*
 * Defines the widget's MVI contract: a single refresh intent, a single effect object with no
 * payload, and four states. Only Content carries data, while Loading, Empty and Error carry none.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.opexForecast.widget.component

import ru.x5.dalnetra.analytics.common.noData.toUi
import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface OpexTS5Component :
    BaseComponent<OpexTS5Component.Intent, OpexTS5Component.State, OpexTS5Component.Effect> {

    sealed interface State : UiState {
        data object Loading : State

        data object Empty : State

        data object Error : State

        /**
         * Every field holds an already formatted display string. The defaults pass an empty string
         * through toUi, and isAbovePlan defaults to false.
         */
        data class Content(
            val monthName: String = "".toUi(),
            val forecastPct: String = "".toUi(),
            val forecastValue: String = "".toUi(),
            val planValuesPct: String = "".toUi(),
            val planValues: String = "".toUi(),
            val message: String = "".toUi(),
            val isAbovePlan: Boolean = false
        ) : State
    }

    /**
     * Effect is one object with no fields, so the component has only one effect value it could
     * emit.
     */
    data object Effect : UiEffect

    sealed interface Intent : UiIntent {

        data object RefreshClicked : Intent
    }
}
