/*
 * Loads one full-inventory item by id from the repository and maps it to the domain Item.
 */
package ru.x5.dalnetra.aura.common.features.inventory.full.domain.detail.useCase

import ru.x5.dalnetra.aura.common.features.inventory.full.data.repository.FullInventoryRepository
import ru.x5.dalnetra.aura.common.features.inventory.full.domain.detail.model.Item
import ru.x5.dalnetra.aura.common.features.inventory.full.domain.detail.model.mapper.FullInventoryItemPositionMapper

class LoadFullInventoryItemUseCase(
    private val fullInventoryRepository: FullInventoryRepository,
) {
    /**
     * Suspends on the repository fetch; failures propagate to the caller uncaught.
     */
    suspend operator fun invoke(itemId: String): Item=
        FullInventoryItemPositionMapper(fullInventoryRepository.getItem(itemId))
}
