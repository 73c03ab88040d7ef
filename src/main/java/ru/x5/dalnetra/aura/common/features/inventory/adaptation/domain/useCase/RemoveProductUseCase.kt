/*
 * Removes one local inventory item by passing the caller's productId to the repository as its
 * itemId.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

@Deprecated("")
class RemoveProductUseCase(
        private val repository: InventoryLocalRepository
) {

    suspend operator fun invoke(productId: String) =
            repository.removeItem(itemId = productId)
}
