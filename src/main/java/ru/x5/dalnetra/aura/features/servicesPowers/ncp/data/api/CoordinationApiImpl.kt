/*
 * Implements the coordination API over a Ktor HttpClient. It lists a budget item's order requests,
 * posts chosen order ids to get their total cost, and posts ids to approve them. Each path is
 * relative, with no host or scheme, and embeds the id in the URL.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.StoreOrderResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.StoreOrdersInfoResponse

internal class CoordinationApiImpl(private val client: HttpClient) : CoordinationApi {

    /**
     * body() parses the response straight into the list through the client's content negotiation.
     */
    override suspend fun fetchOrders(budgetItemId: String): List<StoreOrderResponse> {
        return client.prepareGet(
            "consumables/api/budget-items/$budgetItemId/order-requests/"
        ).execute().body()
    }

    override suspend fun fetchOrdersInfo(
        budgetItemId: String,
        orderIds: List<String>?
    ): StoreOrdersInfoResponse {
        return client.preparePost(
            "consumables/api/budget-items/$budgetItemId/order-requests/calculate_total_cost/"
        ) {
            // The id list, possibly null, goes to setBody unchanged, and the client's serializer
            // decides how it is encoded.
            setBody(orderIds)
        }.execute().body()
    }

    override suspend fun approveOrders(budgetId: String, orderIds: List<String>?) {
        // The response body is never read, so nothing is returned to the caller.
        client.preparePost(
            "consumables/api/budget-items/$budgetId/order-requests/approve/"
        ) {
            setBody(orderIds)
        }.execute()
    }
}
