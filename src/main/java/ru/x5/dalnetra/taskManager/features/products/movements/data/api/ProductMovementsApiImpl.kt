/*
 * Fetches an item's movement records over HTTP through the injected client and decodes each
 * response body into a list of ItemMovementsResponse. getMovements sends a GET with the limit in
 * the query string, while getExtendedMovements POSTs a search-criteria body that also carries a
 * sales-grouping value.
 */
package ru.x5.dalnetra.taskManager.features.products.movements.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody

import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.GkMovementsCriteriaSearchRequest
import ru.x5.dalnetra.taskManager.features.products.movements.data.api.response.ItemMovementsResponse

internal class ProductMovementsApiImpl(
    private val privateGkHttpClient: HttpClient
) : ProductMovementsApi {

    override suspend fun getMovements(itemId: String, limit: Int): List<ItemMovementsResponse> {
        return privateGkHttpClient.get("api/items/$itemId/movements") {
            // With limit = 20 the request becomes api/items/{itemId}/movements?limit=20.
            parameter("limit", limit)
        }.body()
    }

    override suspend fun getExtendedMovements(itemId: String, limit: Int, salesGroupCriteria: String): List<ItemMovementsResponse> {
        // Sends one itemId as a one-element list; limit becomes itemsLimit and salesGroupCriteria
        // becomes groupSales.
        val requestBody = GkMovementsCriteriaSearchRequest(
            searchCriteria = GkMovementsCriteriaSearchRequest.SearchCriteria(
                limit = limit,
                itemIds = listOf(itemId),
                groupSales = salesGroupCriteria
            )
        )

        return privateGkHttpClient.post("logistics-service/movements/criteria/search") {
            // The request object is serialized by whatever content negotiation the injected client
            // has installed.
            setBody(requestBody)
        }.body()
    }
}
