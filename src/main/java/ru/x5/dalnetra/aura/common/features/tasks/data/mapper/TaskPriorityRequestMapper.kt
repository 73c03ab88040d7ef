/*
 * Converts a domain TaskPriority back into its numeric request code, the inverse of
 * TaskPriorityMapper.
 */
package ru.x5.dalnetra.aura.common.features.tasks.data.mapper

import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority

internal object TaskPriorityRequestMapper {

    operator fun invoke(taskPriority: TaskPriority): Int {
        return when (taskPriority) {
            TaskPriority.CRITICAL -> CRITICAL_ID
            TaskPriority.HIGH -> HIGH_ID
            TaskPriority.MEDIUM -> MEDIUM_ID
            TaskPriority.LOW -> LOW_ID
            TaskPriority.VERY_LOW -> VERY_LOW_ID
            // UNKNOWN is sent as -1; read back through TaskPriorityMapper it becomes UNKNOWN
            // again.
            TaskPriority.UNKNOWN -> UNKNOWN_ID
        }
    }
}
