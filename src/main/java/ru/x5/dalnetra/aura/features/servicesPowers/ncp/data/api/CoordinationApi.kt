/*
 * Declares suspending coordination calls on store orders: fetching them by budget item, approving
 * them, and reading summary info.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.StoreOrderResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.StoreOrdersInfoResponse

interface CoordinationApi {

    suspend fun fetchOrders(budgetItemId: String): List<StoreOrderResponse>

    /**
     * The orderIds list is nullable here and in fetchOrdersInfo.
     */
    suspend fun approveOrders(budgetId: String, orderIds: List<String>?)

    suspend fun fetchOrdersInfo(budgetItemId: String, orderIds: List<String>?): StoreOrdersInfoResponse

}
