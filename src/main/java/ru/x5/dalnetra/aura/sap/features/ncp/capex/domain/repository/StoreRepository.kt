/*
 * Suspending store lookup in which the search query may be null.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository

import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Store

interface StoreRepository {

    suspend fun fetchStores(searchQuery: String?): List<Store>
}
