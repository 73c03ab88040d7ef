/*
 * Declares suspend operations on a store's orders, each keyed by sapId: paged listing, one order's
 * details, repeating an order, and requesting an order for a budget item.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrderDetailsResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrdersPageResponse

interface OrderApi {
    suspend fun fetchOrders(sapId: String, page: Int, size: Int): OrdersPageResponse
    suspend fun fetchOrderDetails(sapId: String, orderId: String): OrderDetailsResponse
    suspend fun repeatOrderDetails(sapId: String, orderId: String)
    suspend fun requestOrder(sapId: String, budgetItemId: String)
}
