/*
 * Declares the meat widget's contract: a single refresh intent, four states of which the component
 * holds exactly one at a time, and an effect object with no data that only fills BaseComponent's
 * effect type.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.widget.model.MeatTsxWidgetUI

interface MeatTsxWidgetComponent : BaseComponent<MeatTsxWidgetComponent.Intent, MeatTsxWidgetComponent.State, MeatTsxWidgetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Empty : State
        /**
         * Success is the only state that carries data, namely the UI model mapped from the loaded
         * domain model.
         */
        data class Success(val ui: MeatTsxWidgetUI) : State
    }

    data object Effect : UiEffect
}
