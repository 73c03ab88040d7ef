/*
 * Starts a local inventory through InventoryRepository, and invoke returns whatever
 * startLocalInventory returns.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class StartLocalInventoryUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke() = repository.startLocalInventory()
}
