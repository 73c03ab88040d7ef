/*
 * Requests an obtain for a barcode through InventoryRepository. shelfNo defaults to null, so
 * callers that pick no shelf can leave it out.
 */
package ru.x5.dalnetra.features.fivePost.inventory.domain.usecase

import ru.x5.dalnetra.features.fivePost.inventory.domain.model.ObtainResult
import ru.x5.dalnetra.features.fivePost.inventory.domain.repository.InventoryRepository

class ObtainUseCase(private val repository: InventoryRepository) {

    suspend operator fun invoke(
        barcode: String,
        shelfNo: String? = null,
    ): ObtainResult = repository.obtain(barcode, shelfNo)
}
