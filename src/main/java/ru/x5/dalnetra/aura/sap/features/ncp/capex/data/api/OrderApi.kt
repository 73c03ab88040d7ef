/*
 * Declares suspend calls for a store's capex orders: a paged listing filtered by statuses and
 * sorted by an ordering string, one order's details, and bulk rejection or approval.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderDetailDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderResponse
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrdersRejectRequest
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderStatus

interface OrderApi {

    suspend fun fetchOrders(
        ordering: String,
        statuses: List<OrderStatus>,
        sapId: String,
        page: Int,
    ): OrderResponse

    suspend fun fetchDetails(
        orderId: String,
        sapId: String,
    ): OrderDetailDto

    /**
     * Reject sends a request object, while approve takes only the order ids.
     */
    suspend fun reject(
        sapId: String,
        request: OrdersRejectRequest
    )

    suspend fun approve(
        sapId: String,
        ids: List<String>
    )
}
