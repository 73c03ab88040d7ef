package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository

class DeleteCachedProductUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {
    /**
     * Forwards productId unchanged, null included, to the repository's cached-product delete.
     */
    suspend operator fun invoke(productId: String?)
        = localInventoryRepository.deleteCachedProduct(productId)
}
