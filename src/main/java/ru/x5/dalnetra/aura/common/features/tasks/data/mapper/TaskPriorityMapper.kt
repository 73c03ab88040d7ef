/*
 * Converts a numeric priority code from a response into the domain TaskPriority, using the shared
 * code constants.
 */
package ru.x5.dalnetra.aura.common.features.tasks.data.mapper

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority

internal object TaskPriorityMapper {

    operator fun invoke(response: Int): TaskPriority {
        return when (response) {
            CRITICAL_ID -> TaskPriority.CRITICAL
            HIGH_ID -> TaskPriority.HIGH
            MEDIUM_ID -> TaskPriority.MEDIUM
            LOW_ID -> TaskPriority.LOW
            VERY_LOW_ID -> TaskPriority.VERY_LOW
            else -> {
                // Any code outside 0..4, including -1, falls through to UNKNOWN.
                TaskPriority.UNKNOWN
            }
        }
    }
}
