/*
 * Passes the inventory id straight to InventoryRepository.finishInventory, and any repository
 * exception reaches the caller unchanged.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class FinishInventoryUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke(inventoryId: String) {
        repository.finishInventory(inventoryId)
    }
}
