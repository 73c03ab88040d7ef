/*
 * Requests a store's bakery detail table with an HTTP GET and deserializes the response body into
 * the detail response model.
 */
package ru.x5.dalnetra.reporting.data.ts5.bakery.detail.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.appendPathSegments

import ru.x5.dalnetra.reporting.data.ts5.bakery.detail.model.BakeryTableDetailResponse

class BakeryDetailApiImpl(
    private val backendHttpPrivateApiClient: HttpClient
) : BakeryDetailApi {

    override suspend fun getBakeryDetailTable(
        sapCode: String,
        ordering: String?,
        pageSize: Int?
    ): BakeryTableDetailResponse {
        val response = backendHttpPrivateApiClient.get {
            url {
                // The trailing empty segment makes the path end with a slash after detail.
                appendPathSegments("aura-dashboards", "api-mob", "store", sapCode, "baking-ts5", "detail", "")
                // Each query parameter is added only when its argument is non-null, so a null
                // argument leaves it out of the URL.
                ordering?.let { parameters.append("order", it) }
                pageSize?.let { parameters.append("page_size", it.toString()) }
            }
        }
        return response.body()
    }
}
