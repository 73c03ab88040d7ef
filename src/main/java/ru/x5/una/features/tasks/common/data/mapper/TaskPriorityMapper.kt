/*
 * Maps the numeric task priority to TaskPriority, from 0 as CRITICAL through 4 as VERY_LOW, and
 * every other number to UNKNOWN.
 */
package ru.x5.una.features.tasks.common.data.mapper

import ru.x5.una.features.tasks.common.domain.model.TaskPriority

private const val CRITICAL_ID = 0

private const val HIGH_ID = 1

private const val MEDIUM_ID = 2

private const val LOW_ID = 3

private const val VERY_LOW_ID = 4

object TaskPriorityMapper : (Int) -> TaskPriority {

    override operator fun invoke(response: Int): TaskPriority =
        when (response) {
            // Example: 2 yields MEDIUM, while -1 or 5 fall through to UNKNOWN rather than
            // throwing.
            CRITICAL_ID -> TaskPriority.CRITICAL
            HIGH_ID -> TaskPriority.HIGH
            MEDIUM_ID -> TaskPriority.MEDIUM
            LOW_ID -> TaskPriority.LOW
            VERY_LOW_ID -> TaskPriority.VERY_LOW
            else -> TaskPriority.UNKNOWN
        }
}
