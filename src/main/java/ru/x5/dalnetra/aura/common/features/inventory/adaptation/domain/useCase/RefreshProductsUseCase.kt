/*
 * Passes the page size straight to the repository's refreshProducts, the counterpart of the
 * appendProducts call in AppendProductsUseCase.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

@Deprecated("")
class RefreshProductsUseCase(
    private val repository: InventoryLocalRepository
) {

    suspend operator fun invoke(pageSize: Int) = repository.refreshProducts(pageSize)
}
