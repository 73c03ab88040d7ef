/*
 * Defines the widget's MVI contract on BaseComponent: a single refresh intent, and a state that is
 * loading, error, empty, or content carrying four display-ready strings.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.quickly.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface QuicklyWidgetComponent: BaseComponent<QuicklyWidgetComponent.Intent, QuicklyWidgetComponent.State, QuicklyWidgetComponent.Effect> {
    sealed interface Intent: UiIntent {
        data object RefreshClicked: Intent
    }
    sealed interface State: UiState {
        data object Loading: State
        data object Error: State
        data object Empty: State
        /**
         * All four values are already-formatted text, and any value left unset falls back to the
         * same placeholder string.
         */
        data class Content(
            val ordersCount: String = "н/д",
            val month: String = "н/д",
            val pickingSpeed: String = "н/д",
            val defectRate: String = "н/д"
        ): State
    }
    sealed interface Effect: UiEffect
}
