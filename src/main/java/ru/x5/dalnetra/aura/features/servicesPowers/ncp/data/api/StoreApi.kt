/*
 * Declares suspend store lookups with nullable network and search filters, where the second
 * variant also narrows results by an optional budget id.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.model.StoreResponse

interface StoreApi {
    suspend fun fetchStores(network: String?, searchQuery: String?): List<StoreResponse>
    suspend fun fetchStoresForBudget(
        network: String?,
        budgetId: String?,
        searchQuery: String?
    ): List<StoreResponse>
}
