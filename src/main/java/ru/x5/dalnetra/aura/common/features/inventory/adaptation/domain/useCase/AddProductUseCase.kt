/*
 * Adds a Gk product to local inventory by mapping it to an AddItem and handing it to the
 * repository's add-or-update call.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.GkProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.mapper.GkProductToAddItemRequestMapper
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

@Deprecated("")
class AddProductUseCase(
    private val repository: InventoryLocalRepository
) {

    suspend operator fun invoke(product: GkProduct) {
        // The stock reaches the repository twice: once inside the mapped AddItem and once as the
        // separate stock argument.
        repository.addOrUpdateItem(
            GkProductToAddItemRequestMapper(product),
            product.stock
        )
    }
}
