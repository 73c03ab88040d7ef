/*
 * Fetches, approves and rejects a store's order requests through a Ktor HttpClient, using relative
 * endpoint paths built from the store's sapId. fetchOrders decodes a paged DTO and turns its
 * next/previous links into page numbers; fetchDetails decodes a single order; approve and reject
 * post a body and do not read the response.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.Url

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderDetailDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrderResponse
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrdersPagedResponseDto
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.OrdersRejectRequest
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.OrderStatus

class OrderApiImpl(
    private val client: HttpClient
): OrderApi {
    override suspend fun fetchOrders(ordering: String, statuses: List<OrderStatus>, sapId: String, page: Int): OrderResponse {
        val urlString = "aura-capex/api/v2/stores/$sapId/order-requests/"
        val result: OrdersPagedResponseDto = client.request {
            url(urlString)
            // Each status adds its own repeated "status" query parameter by its enum name, so an
            // empty list sends no status filter.
            statuses.map { parameter("status", it.name) }
            parameter("page", page)
            parameter("ordering", ordering)
            method = HttpMethod.Get
        }.body()
        // Page numbers are taken from the "page" query parameter of the next/previous links
        val next = result.next?.let { Url(it).parameters["page"] }?.toIntOrNull()
        // A missing link, or one whose page value is absent or not numeric, gives null; for
        // example a link ending in "?page=3" gives 3.
        val previous = result.previous?.let { Url(it).parameters["page"] }?.toIntOrNull()
        // Arguments go in the order results, previous, next.
        return OrderResponse(
            result.results,
            previous,
            next
        )
    }

    override suspend fun fetchDetails(orderId: String, sapId: String): OrderDetailDto = client.request {
        url("aura-capex/api/v2/stores/$sapId/order-requests/$orderId/")
        method = HttpMethod.Get
    }.body()

    override suspend fun approve(sapId: String, ids: List<String>) {
        client.request {
            method = HttpMethod.Post
            url("aura-capex/api/stores/$sapId/order-requests/approve/")
            // The list of ids is sent directly as the request body.
            setBody(ids)
        }
    }

    override suspend fun reject(sapId: String, request: OrdersRejectRequest) {
        client.request {
            method = HttpMethod.Post
            url("aura-capex/api/v2/stores/$sapId/order-requests/reject/")
            setBody(request)
        }
    }
}
