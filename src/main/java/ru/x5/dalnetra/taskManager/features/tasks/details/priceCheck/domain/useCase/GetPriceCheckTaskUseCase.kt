/*
 * Fetches a price check task by id through the repository and returns its result as is.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.useCase

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceCheckRepository

/** Загрузка цен-чека по [taskId]. */
internal class GetPriceCheckTaskUseCase(
    private val repository: PriceCheckRepository,
) {
    /**
     * Any exception thrown by repository.getTask propagates to the caller.
     */
    suspend operator fun invoke(taskId: String): PriceCheckTask = repository.getTask(taskId)
}
