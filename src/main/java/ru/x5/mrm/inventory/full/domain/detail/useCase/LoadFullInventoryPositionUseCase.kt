/*
 * Loads the positions recorded in one counting of an inventory area and converts each into a
 * domain InventoryPosition.
 */
package ru.x5.mrm.inventory.full.domain.detail.useCase

import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepository
import ru.x5.mrm.inventory.full.domain.detail.model.InventoryPosition
import ru.x5.mrm.inventory.full.domain.detail.model.mapper.DataFullInventoryPositionMapper

class LoadFullInventoryPositionUseCase(
    private val fullInventoryRepository: FullInventoryRepository
) {
    suspend operator fun invoke(
        inventoryId: Long,
        areaId: Long,
        countId: Long
    ): List<InventoryPosition> {
        // All three ids go straight to the repository. map keeps the repository's order, an empty
        // result gives an empty list, and unknown unit codes become ProductUnit.ST.
        return fullInventoryRepository.getPositionInCount(
            inventoryId,
            areaId,
            countId
        ).map(DataFullInventoryPositionMapper::invoke)
    }
}
