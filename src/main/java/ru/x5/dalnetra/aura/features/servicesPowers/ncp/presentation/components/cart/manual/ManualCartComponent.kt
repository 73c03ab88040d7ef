/*
 * Declares the contract of a manual cart screen. The screen accepts user intents, publishes one of
 * four states and navigates through routes, with no one-off effects (NoEffect). It also exposes
 * two child components, one for the available budget and one for an expandable product list, which
 * callers reach directly instead of through the state.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.CartAvailableBudgetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.expandableProductList.ExpandableProductListComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ManualCartComponent : BaseScreenComponent<ManualCartComponent.Intent, ManualCartComponent.State, NoEffect, ManualCartComponent.Route> {

    val availableBudgetComponent: CartAvailableBudgetComponent

    val expandableProductListComponent: ExpandableProductListComponent

    sealed interface State : UiState {
        data object Loading : State
        data object Error : State
        data object Empty : State
        /**
         * All three flags default to false, so Content() with no arguments means a disabled
         * complete button, no loading and no exceeded budget.
         */
        data class Content(
            val isCompleteButtonEnabled: Boolean = false,
            val isLoading: Boolean = false,
            val isBudgetExceed: Boolean = false,
        ) : State
    }

    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data object CreateRequestClick : Intent
        data object Back : Intent
        data object Leave : Intent
        data object ClearCartClick : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * The message is nullable, so the main route can be requested with or without one.
         */
        data class Main(val message: BaseMessage?) : Route
        data object Leave : Route
    }
}
