/*
 * Contract for loading the complete store list as response objects.
 */
package ru.x5.una.feature.storeSelect.data.api

import ru.x5.una.feature.storeSelect.data.api.response.StoreSelectResponse

interface StoreSelectApi {
    suspend fun fetchAll(): List<StoreSelectResponse>
}
