/*
 * Completes a local inventory through the repository and, when that call returns a correlation id,
 * passes it to status polling.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

class CompleteLIUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
    private val pollStatusUseCase: PollStatusUseCase
) {
    suspend operator fun invoke(inventoryId: String, force: Boolean) {
        // A null result skips polling entirely; force is passed through unchanged.
        localInventoryRepository.completeLocalInventory(inventoryId, force)?.let { correlationGuid ->
            pollStatusUseCase(correlationGuid)
        }
    }
}
