/*
 * Adds a product to an inventory by barcode, waits for the outcome by polling with the correlation
 * id the repository returns, then reloads the task if the resulting product is not yet stored
 * locally.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.LiTaskFetchAndReplaceUseCase
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.model.PollResult
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

internal class AddProductAndUpdateEmptyTaskUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
    private val pollStatusUseCase: PollStatusUseCase,
    private val liTaskFetchAndReplaceUseCase: LiTaskFetchAndReplaceUseCase
) {
    suspend operator fun invoke(inventoryId: String, taskId: String, barcode: String): PollResult? {
        // A null correlation id ends the call with null, and no polling happens.
        val correlationId = localInventoryRepository.addProductToEmptyTask(inventoryId, barcode)
            ?: return null
        val poolResult = pollStatusUseCase(correlationId)
        // A null poll result, missing extraInfo or missing productId returns the poll result
        // unchanged and skips the reload.
        val resultInfo = poolResult?.extraInfo ?: return poolResult
        val productId = resultInfo.productId ?: return poolResult
        val existProductId = localInventoryRepository.hasProductWithProductId(taskId, productId)
        // Product is not cached yet: reload the task to pick it up
        if (!existProductId)
            // The reload runs only for an unknown product; invoke still returns the same poll
            // result afterwards.
            liTaskFetchAndReplaceUseCase(taskId, true)
        return poolResult
    }

}
