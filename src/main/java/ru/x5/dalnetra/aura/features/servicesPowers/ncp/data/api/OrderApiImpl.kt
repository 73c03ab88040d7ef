/*
 * Wraps the store consumables order-request endpoints on an injected Ktor HttpClient: creating an
 * order for a budget item, paging through orders, reading one order's details and repeating an
 * order. Paths are relative, so they resolve against the base the client is configured with.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.url
import io.ktor.http.Url
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrderDetailsResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrderPageResponse
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.OrdersPageResponse

internal class OrderApiImpl(private val client: HttpClient): OrderApi {

    /**
     * Sends a POST with no body and does not read the response.
     */
    override suspend fun requestOrder(sapId: String, budgetItemId: String) {
        client.post {
            url("consumables/api/stores/$sapId/budget-items/$budgetItemId/order-requests/")
        }
    }

    override suspend fun fetchOrders(sapId: String, page: Int, size: Int): OrdersPageResponse {

        // Decodes the OrderPageResponse wire shape, then reduces its link URLs to page numbers.
        val response = client.get {
            url("consumables/api/v4/stores/$sapId/order-requests/")
            parameter("page", page)
            parameter("size", size)
        }.body<OrderPageResponse>()

        // Page numbers are taken from the "page" query parameter of the previous/next links
        return OrdersPageResponse(
            result = response.results,
            previous = response.previous?.let { Url(it).parameters["page"]?.toIntOrNull() },
            next = response.next?.let { Url(it).parameters["page"]?.toIntOrNull() }
        )
    }

    override suspend fun fetchOrderDetails(sapId: String, orderId: String): OrderDetailsResponse {
        return client.get {
            url("consumables/api/v2/stores/$sapId/order-requests/$orderId/")
        }.body<OrderDetailsResponse>()
    }

    /**
     * Like requestOrder, this sends a POST with no body and does not read the reply.
     */
    override suspend fun repeatOrderDetails(sapId: String, orderId: String) {
        client.post {
            url("consumables/api/stores/$sapId/order-requests/$orderId/repeat/")
        }
    }

}
