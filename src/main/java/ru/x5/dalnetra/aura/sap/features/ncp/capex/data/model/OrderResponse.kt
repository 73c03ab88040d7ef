/*
 * Holds one page of orders along with nullable integer numbers for the previous and next pages.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model

data class OrderResponse(
    val result: List<OrderDto>,
    val previous: Int?,
    val next: Int?
)
