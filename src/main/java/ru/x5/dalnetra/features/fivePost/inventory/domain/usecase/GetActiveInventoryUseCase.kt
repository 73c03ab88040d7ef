/*
 * Exposes the repository's active-inventory flow unchanged, and each collector receives Resource
 * values whose Inventory may be null.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.features.fivePost.common.Resource
import ru.x5.dalnetra.features.fivePost.inventory.domain.model.Inventory
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class GetActiveInventoryUseCase(private val repository: InventoryRepository) {

    operator fun invoke(): Flow<Resource<Inventory?>> {
        return repository.getActiveInventory()
    }
}
