/*
 * Submits an inventory's PLU codes for recount and then polls status using the correlation id the
 * repository returns.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.useCase.task

import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.shortPolling.domain.usecase.PollStatusUseCase

class SendProductsForRecountUseCase(
    private val localInventoryRepository: LocalInventoryRepository,
    private val pollStatusUseCase: PollStatusUseCase
) {
    suspend operator fun invoke(inventoryId: String, pluList: List<String>, assigneeExternalId: Long?) {
        val correlationId = localInventoryRepository.sendProductsToRecount(
            inventoryId = inventoryId,
            assigneeExternalId = assigneeExternalId,
            pluList = pluList
        )
        // The non-null assertion throws if no correlation id comes back, so polling starts only
        // with a real id.
        pollStatusUseCase(correlationId = correlationId!!)
    }
}
