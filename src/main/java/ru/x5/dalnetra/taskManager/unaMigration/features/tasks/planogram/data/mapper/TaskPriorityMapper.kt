/*
 * Translates data-layer task priorities to domain priorities. The object is itself a function
 * type, so it can be passed wherever a mapping lambda is expected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataTaskPriority
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationTaskPriority

object TaskPriorityMapper : (DataTaskPriority) -> UnaMigrationTaskPriority {

    override fun invoke(
        data: DataTaskPriority
    ): UnaMigrationTaskPriority = when (data) {
        DataTaskPriority.CRITICAL -> UnaMigrationTaskPriority.CRITICAL
        DataTaskPriority.HIGH -> UnaMigrationTaskPriority.HIGH
        DataTaskPriority.MEDIUM -> UnaMigrationTaskPriority.MEDIUM
        DataTaskPriority.LOW -> UnaMigrationTaskPriority.LOW
        // VERY_LOW and LOW both become LOW, so that distinction is lost after mapping.
        DataTaskPriority.VERY_LOW -> UnaMigrationTaskPriority.LOW
        // Unrecognised priorities end up as NONE rather than failing.
        DataTaskPriority.UNKNOWN -> UnaMigrationTaskPriority.NONE
    }

}
