/*
 * Removes the position matching a plu from a local inventory by passing both values to the
 * repository.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository

class DeleteLocalInventoryPositionUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * Callers get no result back.
     */
    suspend operator fun invoke(inventoryId: Long, plu: String) {
        // Any value the repository returns is dropped.
        localInventoryRepository
            .deleteLocalInventoryPosition(inventoryId, plu)
    }
}
