/*
 * Records the first recount of one product. The change is first passed, as a one-element list, to
 * the quantity-changes use case for the inventory. Then the product's counted units, packs and
 * client update time are written locally under the task id. The two steps run in order inside
 * coroutineScope, so the local write happens only if the first call returns without throwing.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task

import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product.UpdateLocalInventoryProductQuantityChangesUseCase

class LocalInventoryFirstRecountUseCase(
    private val updateLocalInventoryProductQuantityChangesUseCase: UpdateLocalInventoryProductQuantityChangesUseCase,
    private val localInventoryRepository: LocalInventoryRepository
) {
    suspend operator fun invoke(
        taskId: String,
        liProductQuantityChanges: LiProductQuantityChanges,
        inventoryId: String
    ): Unit = coroutineScope {
        updateLocalInventoryProductQuantityChangesUseCase(
            inventoryId,
            listOf(liProductQuantityChanges)
        )
        // The sync status is set to SENT directly, since the change was already handed over in the
        // step above.
        localInventoryRepository.updateProductLocalQuantity(
            taskId,
            liProductQuantityChanges.productId,
            liProductQuantityChanges.countedQuantityUnits,
            liProductQuantityChanges.countedQuantityPacks,
            liProductQuantityChanges.updatedInClientAt,
            LocalInventoryTaskProductSyncStatus.SENT
        )
    }
}
