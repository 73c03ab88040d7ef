/*
 * Holds the chosen sort order and the list of order statuses to filter by.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.model

import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

data class UiOrdersFilters(
    val ordering: UiOrdersOrderingType,
    val status: List<UiOrderStatus>,
)
