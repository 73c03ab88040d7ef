/*
 * Converts the stored integer priority code into a DataTaskPriority, where a smaller code means a
 * more urgent priority.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataTaskPriority

private const val CRITICAL_ID = 0
private const val HIGH_ID = 1
private const val MEDIUM_ID = 2
private const val LOW_ID = 3
private const val VERY_LOW_ID = 4

internal object DataTaskPriorityMapper {

    /**
     * Codes 0 to 4 map in order from CRITICAL to VERY_LOW. Any other value, such as -1 or 5,
     * yields UNKNOWN instead of throwing.
     */
    operator fun invoke(priorityId: Int): DataTaskPriority = when (priorityId) {
        CRITICAL_ID  -> DataTaskPriority.CRITICAL
        HIGH_ID      -> DataTaskPriority.HIGH
        MEDIUM_ID    -> DataTaskPriority.MEDIUM
        LOW_ID       -> DataTaskPriority.LOW
        VERY_LOW_ID  -> DataTaskPriority.VERY_LOW
        else        -> DataTaskPriority.UNKNOWN
    }
}
