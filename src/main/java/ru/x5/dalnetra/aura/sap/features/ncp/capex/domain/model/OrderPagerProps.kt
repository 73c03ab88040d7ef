/*
 * Groups an ordering choice, a list of statuses and a sapId into one comparable value.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model

data class OrderPagerProps(
    val ordering: OrdersOrderingType,
    val statuses: List<OrderStatus>,
    val sapId: String,
)
