/*
 * Wraps SingleScanRepository.addOrUpdateItem as an invokable use case, so callers run it like a
 * function and get the saved product with its stacks.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase

import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ProductWithStacks
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.repository.SingleScanRepository

class AddOrUpdateProductUseCase(
    private val repository: SingleScanRepository
) {
    suspend operator fun invoke(product: Product): ProductWithStacks =
        repository.addOrUpdateItem(product)
}
