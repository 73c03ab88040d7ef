/*
 * Sends a batch of product quantity changes, waits on the returned correlation id through the
 * polling use case, and only then marks those products SENT. Because the status update comes last,
 * an exception from sending or polling leaves the products unmarked.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

class UpdateLocalInventoryProductQuantityChangesUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
    private val pollStatusUseCase: PollStatusUseCase,
) {
    suspend operator fun invoke(
        inventoryId: String,
        quantityChanges: List<LiProductQuantityChanges>,
    ) {
        val correlationId = localInventoryRepository.updateProductListQuantityChanges(
            inventoryId = inventoryId,
            quantityChanges = quantityChanges,
        )

        // A null correlation id throws here, so the SENT update below is skipped as well.
        pollStatusUseCase(correlationId = correlationId!!)

        // Ids come from the same list that was sent, so only the submitted products change status.
        val productIds = quantityChanges.map { it.productId }
        localInventoryRepository.updateProductsSyncStatus(
            productIds = productIds,
            status = LocalInventoryTaskProductSyncStatus.SENT
        )
    }
}
