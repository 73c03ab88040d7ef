/*
 * Defines the contract of the orders screen on top of BaseScreenComponent. The UI sends Intent
 * values, renders one State at a time, and the component answers with Route values for navigation.
 * NoEffect is used as the effect type. Besides the state, the screen exposes a title and a slot
 * that may host a StoreSelectorCardComponent.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders

import androidx.compose.runtime.mutableStateListOf

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.storeSelector.card.StoreSelectorCardComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect

interface OrdersComponent : BaseScreenComponent<OrdersComponent.Intent, OrdersComponent.State, NoEffect, OrdersComponent.Route> {
    val title: String
    /**
     * A Decompose slot, so at most one store selector child exists at a time and the slot may be
     * empty.
     */
    val storeSelectorSlot: Value<ChildSlot<*, StoreSelectorCardComponent>>

    /**
     * Exactly one of these four states is shown. Only Data and Empty carry the info banner flag.
     */
    sealed interface State : UiState {
        data object Loading : State

        data object Error : State

        data class Data(
            val isOrdersListShown: Boolean = false,
            val orders: PagingUiState<UiOrder> = PagingUiState(PagingEvent.Refresh(PagingLoadState.Loading), mutableStateListOf()),
            val showInfoBanner: Boolean = false,
        ) : State

        data class Empty(
            val showInfoBanner: Boolean = false,
        ) : State
    }

    sealed interface Intent : UiIntent {
        /**
         * Append asks for the next page of the paged list held in Data.orders.
         */
        data object Append : Intent

        data object RetryClick : Intent

        data object LeaveClick : Intent

        data object BackClick : Intent
        /**
         * The status is nullable and is not carried into Route.OrderDetails, which takes only id
         * and number.
         */
        class OrderClick(
            val id: String,
            val number: String,
            val status: UiOrderStatus?,
        ) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route

        data object Leave : Route

        class OrderDetails(
            val id: String,
            val number: String,
        ) : Route
    }
}

/**
 * These constants are private to this file, so nothing outside it can read them.
 */
private const val STORE_SELECTOR_CHILD_SLOT = "StoreSelectorChildSlot"
private const val DEFAULT_PAGE_SIZE = 20
private const val FIRST_PAGE_NUMBER = 1
