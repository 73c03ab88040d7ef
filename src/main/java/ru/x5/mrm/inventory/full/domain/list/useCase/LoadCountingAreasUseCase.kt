/*
 * Loads the counting areas of one inventory from the repository and turns each into a domain
 * CountingArea, keeping the repository's order.
 */
package ru.x5.mrm.inventory.full.domain.list.useCase

import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepository
import ru.x5.mrm.inventory.full.domain.list.model.CountingArea
import ru.x5.mrm.inventory.full.domain.list.model.mapper.DataFullInventoryCountingAreaMapper

class LoadCountingAreasUseCase(
    private val fullInventoryRepository: FullInventoryRepository,
) {

    /**
     * Both arguments go to getAvailableAreas unchanged; an empty result gives an empty list.
     */
    suspend operator fun invoke(inventoryId: Long, availableCount: Boolean): List<CountingArea> {
        return fullInventoryRepository
            .getAvailableAreas(inventoryId, availableCount)
            .map(DataFullInventoryCountingAreaMapper)
    }

}
