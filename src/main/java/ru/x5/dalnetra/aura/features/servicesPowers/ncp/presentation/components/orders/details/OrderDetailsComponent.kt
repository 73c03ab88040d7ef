/*
 * Describes the contract of the order details screen: it takes intents from user actions, exposes
 * one of three states, emits no side effects and names the routes the screen can leave to.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface OrderDetailsComponent : BaseScreenComponent<OrderDetailsComponent.Intent, OrderDetailsComponent.State, NoEffect, OrderDetailsComponent.Route> {

    val orderNumber: String

    sealed interface State : UiState {
        data object Loading : State

        /**
         * Data holds the loaded details and the banner flag; isLoading defaults to false, so a
         * Data state can be built from those two values alone.
         */
        data class Data(
            val orderDetails: UiOrderDetails,
            val isTmRejectBannerVisible: Boolean,
            val isLoading: Boolean = false
        ) : State

        data object Error : State
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * Cart needs a non-null budgetId, while RepeatOrderClick carries both ids as nullable, so
         * a null budgetId must be handled before this route can be built.
         */
        data class Cart(val budgetId: String) : Route
    }

    sealed interface Intent : UiIntent {
        data object BackClick : Intent
        data object RetryClick : Intent
        data class RepeatOrderClick(
            val orderId: String?,
            val budgetId: String?,
        ) : Intent
    }
}
