/*
 * Declares the contract of the orders screen component, which takes intents in, exposes a state,
 * emits routes that leave the screen and receives incoming events from outside. NoEffect is its
 * effect type, so it declares no side effects. It also exposes a nested filters component. The
 * state is one of Loading, Content holding paged orders, Empty or Error.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import androidx.compose.runtime.mutableStateListOf
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.OrdersFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent

interface OrdersComponent :
  BaseScreenComponent<OrdersComponent.Intent, OrdersComponent.State, NoEffect, OrdersComponent.Route>,
  EventsComponent.IncomingEvents<OrdersComponent.Income> {
  val filtersComponent: OrdersFiltersComponent

  sealed interface State : UiState {
    data object Loading : State
    /**
     * By default Content starts as a pending refresh in the loading state with an empty Compose
     * snapshot list, so it has no orders to show yet.
     */
    data class Content(
      val ordersPagingState: PagingUiState<UiOrder> = PagingUiState(
        PagingEvent.Refresh(PagingLoadState.Loading),
        mutableStateListOf(),
      ),
    ) : State

    data object Empty : State
    data object Error : State
  }

  sealed interface Intent : UiIntent {
    data object OrdersAppend : Intent
    data object RetryClick : Intent
    /**
     * OrderClick is a plain class, so instances compare by identity and not by id and number.
     */
    class OrderClick(val id: String, val number: String) : Intent
    data object BackClick : Intent
  }

  sealed interface Route : UiRoute {
    data object Back : Route

    class OrderDetails(
      val id: String,
      val number: String,
      val sapId: String?,
    ) : Route
  }

  sealed interface Income : EventsComponent.Event.Incoming {
    class OrderJustCreated(val multiple: Boolean) : Income
  }
}
