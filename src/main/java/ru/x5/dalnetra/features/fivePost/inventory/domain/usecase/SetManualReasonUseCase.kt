/*
 * Records an InventoryManualReason for the parcel with the given barcode through
 * InventoryRepository. The call returns nothing, so success shows only as the absence of an
 * exception.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.inventory.domain.model.InventoryManualReason
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class SetManualReasonUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke(
        barcode: String,
        manualReason: InventoryManualReason,
    ) {
        repository.setManualReason(barcode, manualReason)
    }
}
