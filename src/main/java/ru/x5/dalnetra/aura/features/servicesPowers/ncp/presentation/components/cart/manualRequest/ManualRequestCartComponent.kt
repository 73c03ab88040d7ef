/*
 * Declares the contract of the manual-request cart screen: the states it renders, the user intents
 * it accepts and the routes it can emit, with no side effects. It also exposes two child
 * components, one for the available budget and one for the product list; handleCart fills the
 * product list with mapped goods.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.CartAvailableBudgetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.CartProductListComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ManualRequestCartComponent : BaseScreenComponent<ManualRequestCartComponent.Intent, ManualRequestCartComponent.State, NoEffect, ManualRequestCartComponent.Route> {

    val availableBudgetComponent: CartAvailableBudgetComponent
    val cartProductListComponent: CartProductListComponent

    sealed interface State : UiState {

        data object Loading : State

        /**
         * The cart, budget and completion handlers each change one of these flags. All of them
         * start false, so the complete button stays disabled until the completion check runs.
         */
        data class Content(
            val isCompleteButtonEnabled: Boolean = false,
            val isLoading: Boolean = false,
            val isBudgetExceed: Boolean = false,
        ) : State

        data object Error : State

        data object Empty : State
    }

    sealed interface Intent : UiIntent {

        data object Refresh : Intent

        data object Leave : Intent

        data object Back : Intent

        data object ClearCartClick : Intent

        data object CreateRequestClick : Intent
    }

    sealed interface Route : UiRoute {

        data object Leave : Route

        data object Back : Route

        /**
         * Navigation to the main screen, carrying an optional message that may be null.
         */
        data class Main(val message: BaseMessage?) : Route
    }
}
