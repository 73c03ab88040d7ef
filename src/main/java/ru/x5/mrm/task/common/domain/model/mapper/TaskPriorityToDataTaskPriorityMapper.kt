/*
 * Converts a domain priority back to DataTaskPriority, reversing TaskPriorityMapper wherever that
 * mapper did not merge levels.
 */
package ru.x5.mrm.task.common.domain.model.mapper

import ru.x5.mrm.task.common.data.model.DataTaskPriority
import ru.x5.mrm.task.common.domain.model.TaskPriority

internal object TaskPriorityToDataTaskPriorityMapper : (TaskPriority) -> DataTaskPriority {
    override fun invoke(domain: TaskPriority) = when (domain) {
        TaskPriority.CRITICAL -> DataTaskPriority.CRITICAL
        TaskPriority.HIGH -> DataTaskPriority.HIGH
        TaskPriority.MEDIUM -> DataTaskPriority.MEDIUM
        // LOW always goes back to LOW and never to VERY_LOW, so a VERY_LOW read in returns as LOW:
        // VERY_LOW -> LOW -> LOW.
        TaskPriority.LOW -> DataTaskPriority.LOW
        TaskPriority.NONE -> DataTaskPriority.UNKNOWN
    }
}
