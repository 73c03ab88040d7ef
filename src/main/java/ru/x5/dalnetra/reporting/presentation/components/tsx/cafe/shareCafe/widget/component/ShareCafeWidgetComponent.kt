/*
 * Defines the MVI contract of the share-cafe widget: the intents it accepts, the states it renders
 * and its effect type, bound as BaseComponent's three type parameters.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.shareCafe.widget.model.ShareCafeWidgetUitItem

interface ShareCafeWidgetComponent :
    BaseComponent<ShareCafeWidgetComponent.Intent, ShareCafeWidgetComponent.State, ShareCafeWidgetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    /**
     * Exactly one of four cases holds at a time, and only Content carries data to display.
     */
    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object EmptyData : State
        data class Content(val data: ShareCafeWidgetUitItem) : State
    }

    /**
     * A single object, so no effect can carry distinct data.
     */
    data object Effect : UiEffect
}
