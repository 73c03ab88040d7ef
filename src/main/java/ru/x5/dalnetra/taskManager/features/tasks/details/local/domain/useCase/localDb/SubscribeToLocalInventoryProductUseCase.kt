/*
 * Exposes a repository Flow that tracks one product of a local inventory task, looked up by
 * product id.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb

import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProduct

class SubscribeToLocalInventoryProductUseCase(
    private val localInventoryRepository: LocalInventoryRepository
) {

    /**
     * This is not a suspend function and only returns the repository's Flow; elements are
     * nullable, so collectors must handle null.
     */
    operator fun invoke(productId: String): Flow<LocalInventoryTaskProduct?> =
        localInventoryRepository.observeProduct(productId)
}
