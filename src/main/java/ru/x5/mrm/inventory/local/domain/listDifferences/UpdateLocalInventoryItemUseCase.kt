/*
 * Passes a counted-quantity update for one position of one inventory straight to the local
 * difference-list repository.
 */
package ru.x5.mrm.inventory.local.domain.listDifferences

import ru.x5.mrm.inventory.local.data.listDifferences.InventoryLocalDifferenceListRepository
import ru.x5.mrm.inventory.local.domain.listDifferences.model.LocalInventoryUpdateItem

class UpdateLocalInventoryItemUseCase(
    private val repository: InventoryLocalDifferenceListRepository,
) {
    /**
     * Declared as operator invoke, so callers run the use case like a function; the arguments
     * reach the repository in the same order.
     */
    suspend operator fun invoke(
        inventoryId: Long,
        positionId: String,
        countedQuantity: LocalInventoryUpdateItem,
    ) {
        repository.updateLocalInventoryItem(
            inventoryId,
            positionId,
            countedQuantity
        )
    }
}
