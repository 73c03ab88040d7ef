/*
 * Saves a new quantity for one position, identified by inventory id and PLU, through the
 * repository and returns the updated position as a domain model.
 */
package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.LocalInventoryPositionMapper

class UpdateLocalInventoryPositionUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {

    suspend operator fun invoke(
        inventoryId: Long,
        plu: String,
        quantity: Float
    ): LocalInventoryPosition {
        return localInventoryRepository.updateLocalInventoryPosition(
            inventoryId,
            plu,
            quantity
        ).let {
            // The mapper's second argument is always false here.
            LocalInventoryPositionMapper(it, false)
        }
    }
}
