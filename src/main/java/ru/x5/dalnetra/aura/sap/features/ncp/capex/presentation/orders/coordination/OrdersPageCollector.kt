/*
 * Turns each emitted paging state of domain orders into a screen state on the coordination
 * component. Append and a successful non-empty Refresh map the items to UI orders and recompute
 * the ids still awaiting approval. They then publish content that carries the current selection
 * and whether it matches that set exactly. An empty successful Refresh publishes Empty, a Refresh
 * error or load publishes Error or Loading, and Prepend changes nothing. Every published state
 * keeps the component's selected SAP id.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.common.pagination.presentation.model.PagingUiState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Order
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrder
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.mapper.UiOrderMapper

// Сборщик состояния пагинации
internal class OrdersPageCollector<T>(
    private val component: DefaultCoordinationComponent
) : FlowCollector<PagingState<Order>> {

    override suspend fun emit(value: PagingState<Order>) {
        when (val event = value.event) {
            is PagingEvent.Append -> {
                // The whole value.items list is mapped, not only the newest page, so the published
                // list replaces the previous one wholesale.
                val orders: SnapshotStateList<UiOrder> = value.items
                    .map(UiOrderMapper::invoke)
                    .toMutableStateList()
                // This must be written before updateState below, because the all-selected flag
                // compares the selection against this field.
                component.ordersAwaitingApproval = orders
                    .filter { it.status == UiOrderStatus.NOT_PROCESSED }
                    .map(UiOrder::id)
                    .toSet()
                with(component) {
                    updateState {
                        // The flag is plain set equality: with awaiting ids {1, 2}, a selection of
                        // {1, 2} gives true and a selection of {1} gives false. If no order is
                        // NOT_PROCESSED and nothing is selected, both sets are empty and it gives
                        // true.
                        CoordinationComponent.State.Content(
                            PagingUiState(event, orders),
                            component.selectedOrderIds.value,
                            false,
                            component.selectedOrderIds.value == component.ordersAwaitingApproval,
                            component.selectedSapId
                        )
                    }
                }
            }

            is PagingEvent.Prepend -> {
            }

            is PagingEvent.Refresh -> {
                // Only Refresh looks at the load state; Append publishes content whatever its load
                // state is.
                when (val loadState = event.loadState) {
                    is PagingLoadState.Success -> if (value.items.isEmpty()) {
                        // A successful refresh with no items shows Empty rather than an empty
                        // Content list.
                        with(component) {
                            updateState {
                                CoordinationComponent.State.Empty(component.selectedSapId)
                            }
                        }
                    } else {
                        // This is the same mapping and awaiting-set rebuild as in the Append
                        // branch, so both paths keep ordersAwaitingApproval in step with the shown
                        // list.
                        val orders: SnapshotStateList<UiOrder> = value.items
                            .map(UiOrderMapper::invoke)
                            .toMutableStateList()
                        component.ordersAwaitingApproval = orders
                            .filter { it.status == UiOrderStatus.NOT_PROCESSED }
                            .map(UiOrder::id)
                            .toSet()
                        with(component) {
                            updateState {
                                CoordinationComponent.State.Content(
                                    PagingUiState(event, orders),
                                    component.selectedOrderIds.value,
                                    false,
                                    component.selectedOrderIds.value == component.ordersAwaitingApproval,
                                    component.selectedSapId
                                )
                            }
                        }
                    }

                    is PagingLoadState.Error -> with(component) {
                        // The error held in loadState is not passed on; the state only keeps the
                        // selected SAP id.
                        updateState {
                            CoordinationComponent.State.Error(component.selectedSapId)
                        }
                    }

                    // Loading is matched as a single object, so no `is` check is used.
                    PagingLoadState.Loading -> with(component) {
                        updateState {
                            CoordinationComponent.State.Loading(component.selectedSapId)
                        }
                    }
                }
            }
        }
    }
}
