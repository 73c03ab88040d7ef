/*
 * Fetches one item from the repository by its id and returns it as a domain Item.
 */
package ru.x5.mrm.inventory.full.domain.detail.useCase

import ru.x5.mrm.inventory.full.data.repository.FullInventoryRepository
import ru.x5.mrm.inventory.full.domain.detail.model.Item
import ru.x5.mrm.inventory.full.domain.detail.model.mapper.FullInventoryItemPositionMapper

class LoadFullInventoryItemUseCase(
    private val fullInventoryRepository: FullInventoryRepository
) {
    suspend operator fun invoke(
        itemId: String
    ): Item {
        // Mapping goes through FullInventoryItemPositionMapper, so the result keeps the raw unit
        // code unchanged.
        return fullInventoryRepository.getItem(itemId).let(FullInventoryItemPositionMapper::invoke)
    }
}
