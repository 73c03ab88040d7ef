/*
 * Forwards a request to release one inventory, chosen by its id, straight to the local
 * difference-list repository.
 */
package ru.x5.mrm.inventory.local.domain.listDifferences

import ru.x5.mrm.inventory.local.data.listDifferences.InventoryLocalDifferenceListRepository

class ReleaseLocalInventoryUseCase(
    private val repository: InventoryLocalDifferenceListRepository,
) {
    suspend fun release(inventoryId: Long) {
        repository.releaseLocalInventory(inventoryId = inventoryId)
    }
}
