/*
 * Contract for fetching two store lists and setting a store by its sapId.
 */
package ru.x5.mrm.home.data.api

import ru.x5.mrm.home.data.api.response.StoreResponse

interface StoreApi {
    suspend fun getStores(): List<StoreResponse>
    suspend fun setStore(sapId: String)
    suspend fun getRegionStores(): List<StoreResponse>
}
