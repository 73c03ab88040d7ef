/*
 * Declares the MVI contract of the virtual stock widget: four view states, a single refresh intent
 * and a placeholder effect, with Content carrying the formatted values.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.virtualStock.widget.model.VirtualStockWidgetUi

interface VirtualStockWidgetComponent :
    BaseComponent<
        VirtualStockWidgetComponent.Intent,
        VirtualStockWidgetComponent.State,
        VirtualStockWidgetComponent.Effect
    > {
    sealed interface State : UiState {
        data object Loading: State
        data object Error: State
        data object Empty: State
        /**
         * Holds the values formatted by the component: the rounded, signed sums and the update
         * time.
         */
        data class Content(val data: VirtualStockWidgetUi): State
    }

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    // A lone object serves as the effect type, and no distinct effects are declared.
    data object Effect: UiEffect
}
