/*
 * Loads a single inventory by id from the repository and converts it with LocalInventoryMapper
 * into the domain model.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventory
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.LocalInventoryMapper

class LoadLocalInventoryUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {

    /**
     * LoadLocalInventoryWithProductsPhotosUseCase uses this as its first step.
     */
    suspend operator fun invoke(inventoryId: Long): LocalInventory =
        LocalInventoryMapper(
            localInventoryRepository.getLocalInventory(inventoryId)
        )
}
