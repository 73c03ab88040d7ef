package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState

/**
 * Seconds-to-milliseconds multiplier, e.g. 5 s × 1_000 = 5_000 ms.
 */
private const val MILLIS_IN_SECOND: Long = 1_000

/** Task states treated as archived. */
private val ARCHIVED_STATES = setOf(
    TaskState.COMPLETED,
    TaskState.OVERDUE,
)
