/*
 * Fetches the full inventories from the repository and returns them as domain FullInventory
 * objects, one per record and in the same order.
 */
package ru.x5.mrm.inventory.full.domain.list.useCase

import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepository
import ru.x5.mrm.inventory.full.domain.list.model.FullInventory
import ru.x5.mrm.inventory.full.domain.list.model.mapper.DataFullInventoryMapper

class LoadFullInventoriesUseCase(
    private val fullInventoryRepository: FullInventoryRepository,
) {

    /**
     * Suspends while the repository call runs; any exception it throws reaches the caller.
     */
    suspend operator fun invoke(): List<FullInventory> {
        return fullInventoryRepository
            .getFullInventories()
            .map(DataFullInventoryMapper)
    }

}
