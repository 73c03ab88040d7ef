/*
 * Loads more local inventory products by passing the page size straight to the repository's
 * appendProducts, with no added logic.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

@Deprecated("")
class AppendProductsUseCase(
    private val repository: InventoryLocalRepository
) {

    suspend operator fun invoke(pageSize: Int) = repository.appendProducts(pageSize)
}
