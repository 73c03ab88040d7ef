/*
 * Fetches stores from the API, passing the optional search query through unchanged, and converts
 * each returned DTO into a domain Store with StoreMapper, keeping the API's order.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.data.repository

import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.api.StoreApi
import ru.x5.dalnetra.aura.sap.features.ncp.capex.data.mapper.StoreMapper
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.Store
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.StoreRepository

class StoreRepositoryImpl(
    private val api: StoreApi
) : StoreRepository {

    override suspend fun fetchStores(searchQuery: String?): List<Store> {
        return api.fetchStores(searchQuery)
            .map { storeDto -> StoreMapper.invoke(storeDto) }
    }
}
