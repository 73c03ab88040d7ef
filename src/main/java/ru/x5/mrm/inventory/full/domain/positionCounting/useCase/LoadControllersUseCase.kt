/*
 * Fetches the controllers of one inventory from the repository and returns that result unchanged,
 * with its type inferred.
 */
package ru.x5.mrm.inventory.full.domain.positionCounting.useCase

import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepository

class LoadControllersUseCase(
    private val fullInventoryRepository: FullInventoryRepository
) {

    suspend operator fun invoke(
        inventoryId: Long
    ) = fullInventoryRepository.getControllers(inventoryId)
}
