/*
 * Suspending adapter that forwards a chosen filter to the component's fetchOrders and returns when
 * that call completes.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model.UiOrdersFilters

private class FetchOrdersOnFilter(
    private val component: DefaultCoordinationComponent
) {
    suspend operator fun invoke(p0: UiOrdersFilters) {
        component.fetchOrders(p0)
    }
}
