/*
 * Declares suspending calls for coordinating store orders within a budget: list the orders, total
 * a chosen subset, approve that subset and read the order period state. Both fetchInfo and
 * approveOrders take a budgetId plus an orderIds list.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.repository

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.OrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.StoreOrdersInfo

interface CoordinationRepository {
    suspend fun fetchOrders(budgetId: String): List<StoreOrder>
    suspend fun fetchInfo(budgetId: String, orderIds: List<String>): StoreOrdersInfo
    suspend fun approveOrders(budgetId: String, orderIds: List<String>)
    suspend fun getOrderPeriodState(budgetId: String): OrderPeriodState
}
