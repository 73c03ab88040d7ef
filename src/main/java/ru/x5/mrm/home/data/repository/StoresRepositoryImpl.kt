/*
 * Backs StoresRepository with StoreApi, mapping fetched stores to DataStore and passing store
 * selection straight to the API.
 */
package ru.x5.mrm.home.data.repository

import ru.x5.mrm.home.data.api.StoreApi
import ru.x5.mrm.home.data.mapper.DataStoreMapper
import ru.x5.mrm.home.data.model.DataStore

class StoresRepositoryImpl constructor(private val storeApi: StoreApi) : StoresRepository {
    override suspend fun getStores(isRegionalOnly: Boolean): List<DataStore> {
        // True requests only regional stores; false requests the full list.
        val result = if (isRegionalOnly) storeApi.getRegionStores() else storeApi.getStores()
        return result.map(DataStoreMapper)
    }

    override suspend fun setStore(sapId: String) {
        storeApi.setStore(sapId)
    }
}
