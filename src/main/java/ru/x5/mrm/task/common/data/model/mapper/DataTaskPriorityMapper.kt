/*
 * Converts a numeric priority id into a DataTaskPriority and can be passed wherever a plain (Int)
 * function is expected.
 */
package ru.x5.mrm.task.common.data.model.mapper

import ru.x5.mrm.task.common.data.model.DataTaskPriority

internal object DataTaskPriorityMapper : (Int) -> DataTaskPriority {

    override operator fun invoke(priorityId: Int): DataTaskPriority =
        when (priorityId) {
            CRITICAL_ID -> DataTaskPriority.CRITICAL
            HIGH_ID -> DataTaskPriority.HIGH
            MEDIUM_ID -> DataTaskPriority.MEDIUM
            LOW_ID -> DataTaskPriority.LOW
            VERY_LOW_ID -> DataTaskPriority.VERY_LOW
            else -> DataTaskPriority.UNKNOWN
        }
}
