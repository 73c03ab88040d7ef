/*
 * Fetches a product by id by delegating straight to the single-scan repository, with no extra
 * logic, checks or mapping here.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanRepository

class GetProductUseCase(
    private val singleScanRepository: SingleScanRepository
) {
    suspend operator fun invoke(id: String): Product {
        return singleScanRepository.getProduct(id)
    }
}
