package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository

import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusCommand
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckTask

/**
 * Контракт репо "Проверка цен".
 */
interface PriceCheckRepository {
    /** Текущее состояние задачи. */
    suspend fun getTask(taskId: String): PriceCheckTask

    /**
     * Применить статус к позиции задачи.
     */
    suspend fun applyItemStatus(
        taskId: String,
        command: PriceCheckItemStatusCommand,
    ): PriceCheckItemStatusResult
}
