/*
 * Passes a barcode to the repository's gk search with no task scope and returns its nullable
 * result unchanged, with no PLU check against any task.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.gk.LocalInventoryGkProduct

class GkFindLiProductByBarcode(
    private val localInventoryRepository: LocalInventoryRepository,
) {
    suspend operator fun invoke(barcode: String): LocalInventoryGkProduct? {
        return localInventoryRepository.gkSearchProductByBarcode(barcode = barcode)
    }
}
