/*
 * Removes one cached product by id by passing it straight to the repository's deleteCachedProduct.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository

class DeleteCachedProductUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    suspend operator fun invoke(productId: String)
        = localInventoryRepository.deleteCachedProduct(productId)
}
