/*
 * Declares the remote contract for shelf stocking: binding an item to a storage and searching
 * item-storage distributions, each a suspend call from a request model to its response. Urls
 * builds both endpoint paths from one shared base, so the two routes share the item-storages
 * prefix.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api

import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageBindParametersRequest
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistribution
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageDistributionCriteria
import ru.x5.aura.mgk.features.shelfstocking.data.api.model.ItemStorageInfoResponse

interface ShelfStockingApi {

    suspend fun bindItemToStorage(request: ItemStorageBindParametersRequest): ItemStorageInfoResponse

    suspend fun searchDistributions(request: ItemStorageDistributionCriteria): List<ItemStorageDistribution>

    object Urls {
        private fun apiShelfStocking() = "logistics-service/api/item-storages"

        // The result is the base path plus "/bind", a relative path with no host part.
        fun bindItemToStorage() = "${apiShelfStocking()}/bind"
        fun searchDistributions() = "${apiShelfStocking()}/distribution/search"
    }
}
