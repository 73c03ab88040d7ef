/*
 * Converts a whole list of InventoryLocalProduct in one mapper call into the repository's
 * update-item form and passes the result to updateItems.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.InventoryLocalProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.mapper.InventoryLocalProductsToUpdateItemMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

@Deprecated("")
internal class UpdateProductsUseCase(private val repository: InventoryLocalRepository) {

    /**
     * Suspends until the repository's update returns, and any exception it throws reaches the
     * caller.
     */
    suspend operator fun invoke(products: List<InventoryLocalProduct>) {
        repository.updateItems(InventoryLocalProductsToUpdateItemMapper(products))
    }
}
