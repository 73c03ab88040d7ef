/*
 * Looks up products for a scanned barcode and returns at most one of them.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model.GkProduct
import ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.repository.COTaskRepository

class GetProductFromGkUseCase(
    private val repository: COTaskRepository
){
    suspend operator fun invoke(
        scannedBarCode: String
    ): GkProduct? {
        // Takes the first product of the list. An empty list gives null, and any further matches
        // are dropped.
        return repository.getProductFromGk(scannedBarCode).firstOrNull()
    }

}
