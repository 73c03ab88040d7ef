/*
 * Before a local inventory task is completed, its counted quantities that are still unsent are
 * passed to UpdateLocalInventoryProductQuantityChangesUseCase, keyed by the task's own
 * inventoryId. invoke does nothing but call sendAllNotSynchronized.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.completeLi

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper.toLiProductQuantityChangesList
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.UpdateLocalInventoryProductQuantityChangesUseCase

class LiTaskWorkBeforeCompleteLiUseCase(
    private val updateLocalInventoryProductQuantityChangesUseCase: UpdateLocalInventoryProductQuantityChangesUseCase,
) {

    suspend operator fun invoke(localInventoryTask: LocalInventoryTask) {
        sendAllNotSynchronized(localInventoryTask = localInventoryTask)
    }

    private suspend fun sendAllNotSynchronized(localInventoryTask: LocalInventoryTask) {
        // A product is included only if its sync status is NOT_SENT and its accounted quantity is
        // neither null nor 0.0. For example, a NOT_SENT product counted as 2.0 goes in, while a
        // NOT_SENT product with 0.0 or null, or a product with any other status, is left out.
        val filterProducts = localInventoryTask.products.filter {
            (it.localInventoryTaskProductSyncStatus == LocalInventoryTaskProductSyncStatus.NOT_SENT) &&
                (it.accountedQuantity != null) &&
                (it.accountedQuantity != 0.0)
        }
        val productQuantityChanges = filterProducts.toLiProductQuantityChangesList()
        // When nothing passes the filter, the update use case is not called at all, so an empty
        // change list is never sent.
        if (productQuantityChanges.isNotEmpty()) {
            updateLocalInventoryProductQuantityChangesUseCase(
                inventoryId = localInventoryTask.inventoryId,
                quantityChanges = productQuantityChanges
            )
        }
    }
}
