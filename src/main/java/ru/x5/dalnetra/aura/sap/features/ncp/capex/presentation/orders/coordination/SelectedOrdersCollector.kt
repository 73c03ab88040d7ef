package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import kotlinx.coroutines.flow.FlowCollector

// Applies the selected order ids to the content state; ignored while no content is shown.
private class SelectedOrdersCollector(
    private val component: DefaultCoordinationComponent
) : FlowCollector<Set<String>> {
    override suspend fun emit(ids: Set<String>) {
        // Ids arriving in any non-content state are dropped, not kept for later.
        val prevState = component.state.value as? CoordinationComponent.State.Content ?: return
        with(component) {
            updateState {
                prevState.copy(
                    selectedOrderIds = ids,
                    isAwaitingApprovalSelected = ids == component.ordersAwaitingApproval
                )
            }
        }
    }
}
