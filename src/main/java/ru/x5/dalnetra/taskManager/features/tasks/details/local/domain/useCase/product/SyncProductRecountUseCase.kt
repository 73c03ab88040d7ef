/*
 * Resends a task's quantity changes whose earlier sync failed: products reported by the repository
 * are mapped to quantity-change records and handed to the update use case under the given
 * inventoryId.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper.toLiProductQuantityChangesList

class SyncProductRecountUseCase(
    private val updateLocalInventoryProductQuantityChangesUseCase: UpdateLocalInventoryProductQuantityChangesUseCase,
    private val localInventoryRepository: LocalInventoryRepository
) {
    suspend operator fun invoke(taskId: String, inventoryId: String) {
        val localInventoryTaskProducts = localInventoryRepository.getProductsWithFailedSync(taskId)
        val productQuantityChanges = localInventoryTaskProducts.toLiProductQuantityChangesList()
        // Returning early means no send, poll or status update runs when no failed products, or no
        // mapped changes, exist.
        if (productQuantityChanges.isEmpty()) return
        updateLocalInventoryProductQuantityChangesUseCase(inventoryId, productQuantityChanges)
    }
}
