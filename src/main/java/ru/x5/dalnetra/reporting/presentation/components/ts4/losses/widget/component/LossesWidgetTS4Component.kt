/*
 * Defines the widget component contract: one refresh intent, four states and one effect object.
 * The default implementation starts in Loading and moves to Content, EmptyData or Error after each
 * load.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.ts4.losses.widget.model.LossesTS4WidgetUi

interface LossesWidgetTS4Component :
    BaseComponent<LossesWidgetTS4Component.Intent, LossesWidgetTS4Component.State, LossesWidgetTS4Component.Effect> {

    /**
     * A single effect object; the shown implementation sends no effects.
     */
    data object Effect : UiEffect

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data class Content(val data: LossesTS4WidgetUi) : State
        data object EmptyData : State
        data object Error : State
        data object Loading : State
    }
}
