/*
 * Looks up the id of the counting recorded for one area of an inventory.
 */
package ru.x5.mrm.inventory.full.domain.detail.useCase

import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepository

class LoadFullInventoryCountIdUseCase(
    private val fullInventoryRepository: FullInventoryRepository
) {
    suspend operator fun invoke(
        inventoryId: Long,
        areaId: Long
    ): Long {
        // Only the first counting is used, and first() throws when there is none.
        return fullInventoryRepository.getCounting(
            inventoryId,
            areaId
        ).first().id
    }
}
