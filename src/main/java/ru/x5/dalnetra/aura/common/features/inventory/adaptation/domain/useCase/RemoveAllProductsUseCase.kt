/*
 * Removes every local inventory item by passing the call straight to the repository's
 * removeAllItems.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

@Deprecated("")
class RemoveAllProductsUseCase(
    private val repository: InventoryLocalRepository
) {

    suspend operator fun invoke() = repository.removeAllItems()
}
