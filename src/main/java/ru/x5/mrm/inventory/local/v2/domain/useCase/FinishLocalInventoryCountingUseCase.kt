/*
 * Ends counting for the inventory with the given id by forwarding that id to the repository, and
 * returns nothing.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository

class FinishLocalInventoryCountingUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    suspend operator fun invoke(inventoryId: Long) {
        localInventoryRepository
            .finishLocalInventoryCounting(inventoryId)
    }
}
