/*
 * Scans a parcel into an inventory by scanId and returns the repository's ScanParcelAction, a null
 * result, or a thrown NeedCheckPermission.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.common.UnaMigrationFivePostException
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ScanParcelAction
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class ScanParcelForInventoryUseCase(private val repository: InventoryRepository) {

    @Throws(UnaMigrationFivePostException.NeedCheckPermission::class)
    suspend operator fun invoke(
        inventoryId: String,
        scanId: String,
    ): ScanParcelAction? {
        // Named arguments keep the two String ids from being swapped.
        return repository.scanParcelForInventory(inventoryId = inventoryId, scanId = scanId)
    }
}
