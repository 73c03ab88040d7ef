/*
 * Asks the repository to create a position within the given inventory, area and count, after
 * mapping the domain CreatePosition to the repository's data form.
 */
package ru.x5.mrm.inventory.full.domain.positionCounting.useCase

import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepository
import ru.x5.mrm.inventory.full.domain.positionCounting.model.CreatePosition
import ru.x5.mrm.inventory.full.domain.positionCounting.model.mapper.DataFullInventoryCreatePositionMapper

class CreateFullInventoryPositionUseCase(
    private val fullInventoryRepository: FullInventoryRepository
) {
    suspend operator fun invoke(
        inventoryId: Long,
        areaId: Long,
        countId: Long,
        createPosition: CreatePosition
    ) {
        // Any exception from the mapper or the repository propagates to the caller unhandled.
        fullInventoryRepository.createPosition(
            inventoryId = inventoryId,
            areaId = areaId,
            countId = countId,
            dataCreatePosition = DataFullInventoryCreatePositionMapper(createPosition)
        )
    }
}
