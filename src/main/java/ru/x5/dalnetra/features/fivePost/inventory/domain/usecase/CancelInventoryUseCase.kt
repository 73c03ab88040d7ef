/*
 * Forwards a cancel request for the inventory with the given id to InventoryRepository, adding no
 * checks.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class CancelInventoryUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke(inventoryId: String) {
        repository.cancelInventory(inventoryId)
    }
}
