/*
 * Declares the contract of the manual request cart screen: four screen states, five user intents,
 * three routes and no effects. It also exposes a nested product list component.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.components.productList.CartProductListComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface ManualRequestWithCheckTmCartComponent : BaseScreenComponent<ManualRequestWithCheckTmCartComponent.Intent, ManualRequestWithCheckTmCartComponent.State, NoEffect, ManualRequestWithCheckTmCartComponent.Route> {

    val cartProductListComponent: CartProductListComponent

    /**
     * Every state is a data object without a payload, so a state only tells which layout to show.
     * Any cart data must come from another source, such as cartProductListComponent.
     */
    sealed interface State : UiState {

        data object Content : State

        data object Error : State

        data object Empty : State

        data object Loading : State
    }

    /**
     * Back and Leave exist both as intents and as routes, so the component turns these user
     * actions into navigation.
     */
    sealed interface Intent : UiIntent {
        data object Refresh : Intent
        data object ClearCartClick : Intent
        data object CreateRequestClick : Intent
        data object Back : Intent
        data object Leave : Intent
    }

    sealed interface Route : UiRoute {
        /**
         * The message is nullable; a null value leaves Main with nothing to show.
         */
        data class Main(val message: BaseMessage?) : Route
        data object Leave : Route
        data object Back : Route
    }
}
