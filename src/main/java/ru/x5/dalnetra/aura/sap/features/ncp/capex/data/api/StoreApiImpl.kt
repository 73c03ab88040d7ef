/*
 * Loads stores from the capex order-requests endpoint through the injected HttpClient and decodes
 * the response body into a StoreDto list.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.StoreDto

public class StoreApiImpl(
    private val client: HttpClient,
) : StoreApi {
    override suspend fun fetchStores(searchQuery: String?): List<StoreDto> {
        return client.get {
            url("aura-capex/api/order-requests/stores/")
            // A null query leaves out the search parameter, so the unfiltered list is requested.
            searchQuery?.let { parameter("search", it) }
            method = HttpMethod.Get
        }.body<List<StoreDto>>()
    }
}
