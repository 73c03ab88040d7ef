/*
 * Models the outcome of applying a status to a price-check item as a closed set of cases, so a
 * `when` over it can be exhaustive; only Applied carries data, and every other case is a
 * payload-free singleton.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee

/**
 * Итог применения статуса к позиции сверки цен.
 * `Applied` несёт новый статус позиции, состояние задачи и прогресс.
 */
sealed interface PriceCheckItemStatusResult {

    /**
     * Assignee may be null; progress holds the task's item counters, whose derived percent is 0
     * when total is 0.
     */
    data class Applied(
        val itemId: String,
        val itemStatus: PriceCheckItemStatus,
        val taskState: TaskState,
        val assignee: TaskAssignee?,
        val progress: PriceCheckProgress,
    ) : PriceCheckItemStatusResult

    data object Conflict : PriceCheckItemStatusResult

    data object TransitionRejected : PriceCheckItemStatusResult

    data object ItemNotFound : PriceCheckItemStatusResult

    data object Forbidden : PriceCheckItemStatusResult

    data object InvalidRequest : PriceCheckItemStatusResult
}
