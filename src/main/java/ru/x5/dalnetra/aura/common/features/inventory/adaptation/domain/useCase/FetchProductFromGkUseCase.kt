/*
 * Looks up a scanned barcode in Gk through the repository and returns the repository's result as
 * is, null included.
 */
package ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.useCase

import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.model.GkProduct
import ru.x5.dalnetra.aura.common.features.inventory.adaptation.domain.repository.InventoryLocalRepository

@Deprecated("")
class FetchProductFromGkUseCase(
        private val repository: InventoryLocalRepository
) {

    suspend operator fun invoke(scannedBarcode: String): GkProduct? =
            repository.fetchProductFromGk(scannedBarcode = scannedBarcode)
}
