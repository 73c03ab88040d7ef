/*
 * Pages through orders, loads one order's details, requests a new order for a budget item and
 * repeats an existing order.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrdersPage

interface OrderRepository {
    suspend fun fetchOrdersPage(page: Int, pageSize: Int): OrdersPage
    /**
     * sapId may be null here, while orderId is always required.
     */
    suspend fun fetchOrderDetails(sapId: String?, orderId: String): OrderDetails
    suspend fun requestOrder(budgetItemId: String)
    suspend fun repeatOrder(orderId: String)
}
