/*
 * Defines the widget's UI state as a closed set of loading, error, empty, or content holding one
 * item model.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.component

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts5.fiveP.widget.model.FivePItemUi

sealed interface FivePWidgetState : UiState {

    data object Loading : FivePWidgetState
    data object Error : FivePWidgetState
    data object Empty : FivePWidgetState
    /**
     * Only this state carries data, held in divePUi.
     */
    data class Content(val divePUi: FivePItemUi) : FivePWidgetState
}
