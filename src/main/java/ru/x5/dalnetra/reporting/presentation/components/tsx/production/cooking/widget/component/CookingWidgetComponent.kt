/*
 * Defines the MVI contract of the cooking widget: one refresh intent, four mutually exclusive
 * screen states and a single effect object, all bound to the type parameters of BaseComponent.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.widget.model.CookingWidgetModelUi

interface CookingWidgetComponent : BaseComponent<CookingWidgetComponent.Intent, CookingWidgetComponent.State, CookingWidgetComponent.Effect> {
    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    sealed interface State : UiState {
        data object Loading : State
        data object EmptyData : State
        /**
         * Only state that carries data, already mapped to the UI model.
         */
        data class Content(val data: CookingWidgetModelUi) : State
        data object Error : State
    }

    /**
     * A single object rather than a sealed hierarchy, so there are no distinct effects to emit.
     */
    data object Effect : UiEffect
}
