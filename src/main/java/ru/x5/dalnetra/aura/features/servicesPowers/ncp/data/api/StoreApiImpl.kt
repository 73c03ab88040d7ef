/*
 * Fetches store lists with the injected Ktor client. It calls either the general stores endpoint
 * or the stores endpoint for one budget item, sends a GET request and reads the response body as a
 * StoreResponse list.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.StoreResponse

class StoreApiImpl(
    private val client: HttpClient,
) : StoreApi {

    override suspend fun fetchStores(
        network: String?,
        searchQuery: String?,
    ): List<StoreResponse> =

        client.get("consumables/api/stores/") {
            // Each filter is added only when non-null, so a null value leaves that query parameter
            // out.
            network?.let { parameter("network", it) }
            searchQuery?.let { parameter("search", it) }
        }.body()
    override suspend fun fetchStoresForBudget(
        network: String?,
        budgetId: String?,
        searchQuery: String?,
    ): List<StoreResponse> =
        client.get("consumables/api/v2/budget-items/$budgetId/stores/") {
            // The same optional filters apply here as for the general store list.
            network?.let { parameter("network", it) }
            searchQuery?.let { parameter("search", it) }
        }.body()
}
