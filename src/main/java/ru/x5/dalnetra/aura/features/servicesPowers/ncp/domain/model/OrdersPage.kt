package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model

/**
 * Одна страница списка заказов. [previous]/[next] — номера соседних
 * страниц (или null, если их нет).
 */
class OrdersPage(
    val orders: List<Order>,
    val previous: Int?,
    val next: Int?,
)
