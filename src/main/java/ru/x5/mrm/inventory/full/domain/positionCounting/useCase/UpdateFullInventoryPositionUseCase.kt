/*
 * Asks the repository to update a position within the given inventory, area and count, after
 * mapping the domain UpdatePosition to the repository's data form.
 */
package ru.x5.mrm.inventory.full.domain.positionCounting.useCase

import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepository
import ru.x5.mrm.inventory.full.domain.positionCounting.model.UpdatePosition
import ru.x5.mrm.inventory.full.domain.positionCounting.model.mapper.DataFullInventoryUpdatePositionMapper

class UpdateFullInventoryPositionUseCase(
    private val fullInventoryRepository: FullInventoryRepository
) {
    suspend operator fun invoke(
        inventoryId: Long,
        areaId: Long,
        countId: Long,
        updatePosition: UpdatePosition
    ) {
        // Any exception from the mapper or the repository propagates to the caller unhandled, and
        // nothing is returned.
        fullInventoryRepository.updatePosition(
            inventoryId = inventoryId,
            areaId = areaId,
            countId = countId,
            dataUpdatePosition = DataFullInventoryUpdatePositionMapper(updatePosition)
        )
    }
}
