/*
 * Declares the contract for the auto-order cart screen. It exposes the available-budget and
 * product-list child components and accepts Intent values. It publishes one of four State variants
 * and navigates through Route, with no effects.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.availableBudget.CartAvailableBudgetComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.CartProductListComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface AutoOrderCartComponent : BaseScreenComponent<AutoOrderCartComponent.Intent, AutoOrderCartComponent.State, NoEffect, AutoOrderCartComponent.Route> {

    val availableBudgetComponent: CartAvailableBudgetComponent

    val cartProductListComponent: CartProductListComponent

    sealed interface State : UiState {

        data object Loading : State

        data object Empty : State

        data object Error : State

        /**
         * Every field has a default, so Content() alone means a disabled complete button, no
         * loading flag, no budget overrun and no delivery date.
         */
        data class Content(
            val isCompleteButtonEnabled: Boolean = false,
            val isLoading: Boolean = false,
            val isBudgetExceed: Boolean = false,
            val deliveryDate: String? = null,
        ) : State
    }

    sealed interface Intent : UiIntent {

        data object Back : Intent

        data object CreateRequestClick : Intent

        data object Refresh : Intent

        data object Leave : Intent
    }

    sealed interface Route : UiRoute {

        data object Back : Route

        data object Leave : Route

        /**
         * Carries an optional message to the main screen; a null value means no message is passed.
         */
        data class Main(val message: BaseMessage?) : Route
    }
}
