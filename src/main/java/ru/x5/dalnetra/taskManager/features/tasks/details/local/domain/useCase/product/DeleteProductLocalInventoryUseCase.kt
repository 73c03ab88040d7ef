/*
 * Asks the repository to delete the listed plu values from an inventory, then waits on the
 * returned correlation id through status polling.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.product

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

class DeleteProductLocalInventoryUseCase (
    private val localInventoryRepository: LocalInventoryRepository,
    private val pollStatusUseCase: PollStatusUseCase,
) {

    suspend operator fun invoke(inventoryId: String, plues: List<String>) {
        // A null correlation id returns at once, without polling.
        val correlationId = localInventoryRepository.deleteItemLocalInventory(inventoryId, plues) ?: return
        // The poll result is dropped, so invoke returns Unit in every case.
        pollStatusUseCase(correlationId)
    }
}
