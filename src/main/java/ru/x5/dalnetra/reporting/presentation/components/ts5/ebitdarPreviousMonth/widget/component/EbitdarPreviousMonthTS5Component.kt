/*
 * Defines the widget's MVI contract: the states the screen can draw, a Refresh intent that reloads
 * the data, and an Effect type that carries no values.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.ebitdarPreviousMonth.widget.model.EbitdarPreviousMonthWidgetUitItem

interface EbitdarPreviousMonthTS5Component : BaseComponent<EbitdarPreviousMonthTS5Component.Intent, EbitdarPreviousMonthTS5Component.State, EbitdarPreviousMonthTS5Component.Effect> {

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Empty : State
        /**
         * The only state that holds data; it carries the use case result already mapped for
         * display.
         */
        data class Content(val data: EbitdarPreviousMonthWidgetUitItem) : State
    }

    sealed interface Intent : UiIntent {
        object Refresh : Intent
    }


    /**
     * A single object with no fields, so every effect is identical.
     */
    data object Effect : UiEffect

}
