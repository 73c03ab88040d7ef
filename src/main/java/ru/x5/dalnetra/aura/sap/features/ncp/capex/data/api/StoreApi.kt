/*
 * Declares a suspending store lookup, filtered by optional search text.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.model.StoreDto

interface StoreApi {

    suspend fun fetchStores(searchQuery: String?): List<StoreDto>
}
