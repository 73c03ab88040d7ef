/*
 * Looks up a barcode among one task's products through the repository and returns its nullable
 * result unchanged; unlike the combined search, it neither falls back to the gk search nor throws.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct

class FindLocalInventoryProductByBarcodeUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    suspend operator fun invoke(taskId: String, barcodeValue: String): LocalInventoryTaskProduct? {
        return localInventoryRepository.findProductByBarcode(
            taskId = taskId,
            barcodeValue = barcodeValue
        )
    }
}
