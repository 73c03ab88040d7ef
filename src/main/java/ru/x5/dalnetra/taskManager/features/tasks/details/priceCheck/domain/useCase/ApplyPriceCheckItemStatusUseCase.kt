/*
 * Passes a status command for a task straight to the repository and returns its result unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusCommand
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceCheckRepository

/** Сохранение статусов позиций цен-чека. */
internal class ApplyPriceCheckItemStatusUseCase(
    private val repository: PriceCheckRepository,
) {
    /**
     * This suspends until the repository call completes, and nothing is caught here, so any
     * exception from applyItemStatus reaches the caller.
     */
    suspend operator fun invoke(
        taskId: String,
        command: PriceCheckItemStatusCommand,
    ): PriceCheckItemStatusResult = repository.applyItemStatus(taskId, command)
}
