/*
 * Declares the fish widget's MVI contract: one refresh intent, four exclusive states of which only
 * Content carries data, and a single effect with no values.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.widget.model.FishWidgetModelUi

interface FishWidgetComponent : BaseComponent<FishWidgetComponent.Intent, FishWidgetComponent.State, FishWidgetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    /**
     * DefaultFishWidgetComponent starts in Loading and returns to it on every load.
     */
    sealed interface State: UiState {
        data object Loading : State
        data object Error : State
        data object EmptyData : State
        data class Content(
            val data: FishWidgetModelUi
        ) : State
    }

    /**
     * Effect is one object with no fields, so there is only one possible effect value.
     */
    data object Effect : UiEffect
}
