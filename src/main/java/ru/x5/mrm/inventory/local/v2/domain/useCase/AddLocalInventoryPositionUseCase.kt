package ru.x5.mrm.inventory.local.v2.domain.useCase

import ru.x5.mrm.inventory.local.v2.data.LocalInventoryRepository
import ru.x5.mrm.inventory.local.v2.domain.model.LocalInventoryPosition
import ru.x5.mrm.inventory.local.v2.domain.model.mapper.LocalInventoryPositionMapper

class AddLocalInventoryPositionUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * A null quantity reaches the repository unchecked; every position added here is mapped
     * with false as the second argument.
     */
    suspend operator fun invoke(
        inventoryId: Long,
        plu: String,
        quantity: Float?
    ): LocalInventoryPosition {
        return localInventoryRepository
            .addLocalInventoryPosition(inventoryId, plu, quantity)
            .let { LocalInventoryPositionMapper(it, false) }
    }
}
