/*
 * Declares the MVI contract of a coffee-cups-sold widget: a single refresh intent, four mutually
 * exclusive screen states, and one effect type that carries no data, all bound to BaseComponent's
 * type parameters.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.component

import ru.x5.dalnetra.aura.common.base.presentation.BaseComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.reporting.presentation.components.tsx.cafe.coffeeCupsSold.widget.model.CoffeeCupsWidgetUIModel

interface CoffeeCupsSoldWidgetComponent :
    BaseComponent<CoffeeCupsSoldWidgetComponent.Intent, CoffeeCupsSoldWidgetComponent.State,
            CoffeeCupsSoldWidgetComponent.Effect> {

    sealed interface Intent : UiIntent {
        data object RefreshClicked : Intent
    }

    /**
     * Only Content carries data; the other three states are singletons, so any render switch on
     * State must cover all four.
     */
    sealed interface State : UiState {
        data class Content(val data: CoffeeCupsWidgetUIModel) : State
        data object Error : State
        data object EmptyData : State
        data object Loading : State
    }

    data object Effect : UiEffect
}
