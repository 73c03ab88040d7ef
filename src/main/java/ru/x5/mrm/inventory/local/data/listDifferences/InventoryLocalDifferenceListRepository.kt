/*
 * Forwards local inventory release and per-position updates to GkKtorAuthApi. The update path
 * first turns the domain LocalInventoryUpdateItem into the API request type through
 * LocalInventoryUpdateItemRequestMapper.
 */
package ru.x5.mrm.inventory.local.data.listDifferences

import ru.x5.mrm.gk.auth.data.GkKtorAuthApi
import ru.x5.mrm.inventory.local.data.listDifferences.mapper.LocalInventoryUpdateItemRequestMapper
import ru.x5.mrm.inventory.local.domain.listDifferences.model.LocalInventoryUpdateItem

class InventoryLocalDifferenceListRepository(
    private val gkKtorAuthApi: GkKtorAuthApi,
) {
    suspend fun releaseLocalInventory(inventoryId: Long) {
        gkKtorAuthApi.releaseLocalInventory(inventoryId)
    }

    suspend fun updateLocalInventoryItem(
        inventoryId: Long,
        positionId: String,
        countedQuantity: LocalInventoryUpdateItem,
    ) {
        // Callers pass the domain model and never build the request themselves. Any exception from
        // the API call reaches the caller as is, since nothing here catches it.
        gkKtorAuthApi.updateLocalInventoryItem(
            inventoryId,
            positionId,
            LocalInventoryUpdateItemRequestMapper(countedQuantity),
        )
    }
}
