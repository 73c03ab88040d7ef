/*
 * Orders reach callers only through the orders flow of PagingState, because refreshOrders and
 * fetchNext both take OrderPagerProps and return nothing. Details, approval and rejection are
 * keyed by sapId, and approve and reject act on a whole list of ids at once.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.pagination.base.PagingState
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Order
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderPagerProps

interface OrderRepository {

    val orders: Flow<PagingState<Order>>

    suspend fun refreshOrders(props: OrderPagerProps)

    suspend fun fetchNext(props: OrderPagerProps)

    suspend fun fetchDetails(orderId: String, sapId: String): OrderDetails

    suspend fun approve(sapId: String, ids: List<String>)

    /**
     * Rejection also carries a comment string, which approval does not take.
     */
    suspend fun reject(sapId: String, ids: List<String>, commentReject: String)
}
