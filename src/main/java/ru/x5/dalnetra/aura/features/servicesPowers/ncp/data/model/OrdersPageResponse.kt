/*
 * Holds one page of orders along with nullable previous and next page numbers.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model

data class OrdersPageResponse(
    val result: List<OrderResponse>,
    val previous: Int?,
    val next: Int?,
)
