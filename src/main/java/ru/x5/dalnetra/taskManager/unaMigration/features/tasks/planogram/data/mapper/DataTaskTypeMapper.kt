/*
 * Builds a DataTaskType from the raw type code, name and description columns of a task.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.mapper

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.data.repository.model.DataTaskType

internal object DataTaskTypeMapper {

    /**
     * Only the code is matched, case-insensitively, and an unmatched code becomes UNKNOWN. Name
     * and description pass through unchanged and may be null.
     */
    operator fun invoke(taskTypeCode: String, taskTypeName: String?, taskTypeDescription: String?): DataTaskType =
        DataTaskType(
            typeCode = DataTaskType.TypeCode.entries.firstOrNull { it.name.uppercase() == taskTypeCode.uppercase() }
                ?: DataTaskType.TypeCode.UNKNOWN,
            name = taskTypeName,
            description = taskTypeDescription
        )
}
