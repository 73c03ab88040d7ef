/*
 * Finishes the count of an inventory by calling the repository's finishCount, then hands the
 * returned correlation id to the polling use case, so polling always follows the finish request.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task.countFinish

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

class LiTaskFinishCountUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
    private val pollStatusUseCase: PollStatusUseCase,
) {

    suspend operator fun invoke(inventoryId: String) {
        val correlationId = localInventoryRepository.finishCount(
            inventoryId = inventoryId
        )
        // The non-null assertion throws NullPointerException when finishCount returns null, and
        // polling is then skipped.
        pollStatusUseCase(
            correlationId = correlationId!!
        )
    }
}
