/*
 * Prepares a cached local inventory task for finishing its count and reports which finish state
 * applies. The task is loaded from cache by taskId, and its unsent non-zero counts are sent under
 * the given inventoryId. The state is then chosen from that same loaded snapshot by checking for
 * products without a count.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.countFinish

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper.toLiProductQuantityChangesList
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskFinishState
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.localDb.LoadFromCacheLocalInventoryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.UpdateLocalInventoryProductQuantityChangesUseCase

class LiTaskWorkBeforeFinishCountUseCase(
    private val updateLocalInventoryProductQuantityChangesUseCase: UpdateLocalInventoryProductQuantityChangesUseCase,
    private val loadFromCacheLocalInventoryTaskUseCase: LoadFromCacheLocalInventoryTaskUseCase
) {

    suspend operator fun invoke(taskId: String, inventoryId: String): LocalInventoryTaskFinishState {
        // The non-null assertion throws NullPointerException when the cache holds no task for
        // taskId, before anything is sent.
        val localInventoryTask = loadFromCacheLocalInventoryTaskUseCase(taskId)!!
        // The changes are sent under the inventoryId parameter, not under the task's own
        // inventoryId field.
        sendAllNotSynchronized(localInventoryTask = localInventoryTask, inventoryId = inventoryId)
        // For example, products counted as 4.0 and null give ReadyToFinishHasNotProcessedProducts,
        // while 4.0 and 1.5 give ReadyToFinish. Sync status plays no part in this choice.
        return if (hasNotProcessedProducts(localInventoryTask = localInventoryTask)) {
            LocalInventoryTaskFinishState.ReadyToFinishHasNotProcessedProducts
        } else {
            LocalInventoryTaskFinishState.ReadyToFinish
        }
    }

    private suspend fun sendAllNotSynchronized(localInventoryTask: LocalInventoryTask, inventoryId: String) {
        // This uses the same rule as when completing: only NOT_SENT products with a non-null,
        // non-zero accounted quantity are sent.
        val filterProducts = localInventoryTask.products.filter {
            (it.localInventoryTaskProductSyncStatus == LocalInventoryTaskProductSyncStatus.NOT_SENT) &&
                (it.accountedQuantity != null) &&
                (it.accountedQuantity != 0.0)
        }
        val productQuantityChanges = filterProducts.toLiProductQuantityChangesList()
        // If the change list is empty, no update call is made.
        if (productQuantityChanges.isNotEmpty()) {
            updateLocalInventoryProductQuantityChangesUseCase(
                inventoryId = inventoryId,
                quantityChanges = productQuantityChanges
            )
        }
    }

    // A product counts as not processed when it has no accounted quantity or a zero one.
    private fun hasNotProcessedProducts(localInventoryTask: LocalInventoryTask): Boolean {
        // any stops at the first matching product, and an empty product list yields false, which
        // leads to ReadyToFinish.
        return localInventoryTask.products.any { product ->
            product.accountedQuantity == null ||
                product.accountedQuantity == 0.0
        }
    }
}
