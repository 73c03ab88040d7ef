/*
 * Passes an optional list of item ids through to the repository and returns its placement items as
 * they are.
 */
package ru.x5.aura.mgk.features.shelfstocking.domain.usecase

import ru.x5.aura.mgk.features.shelfstocking.domain.model.PlacementItem
import ru.x5.aura.mgk.features.shelfstocking.domain.repository.ShelfStockingRepository

class GetPlacementListUseCase(
    private val repository: ShelfStockingRepository,
) {
    suspend operator fun invoke(itemIds: List<String>? = null): List<PlacementItem> {
        return repository.getPlacementList(itemIds = itemIds)
    }
}
