/*
 * Builds the UI task type from a domain task type: the type code is translated case by case, while
 * the name and description are copied as they are.
 */
package ru.x5.mrm.task.common.ui.model.mapper

import ru.x5.mrm.task.common.domain.model.TaskType
import ru.x5.mrm.task.common.ui.model.UiTaskType

internal object UiTaskTypeMapper: (TaskType) -> UiTaskType {
    /**
     * Only typeCode needs translating, because the two models use separate enums.
     */
    override operator fun invoke(domain: TaskType): UiTaskType = UiTaskType(
        typeCode = mapType(domain.typeCode),
        name = domain.name,
        description = domain.description
    )

    /**
     * Each domain code maps to the UI code of the same name. The exhaustive when means a new
     * domain code must be added here before the module compiles.
     */
    private fun mapType(typeCode: TaskType.TypeCode): UiTaskType.TypeCode = when (typeCode) {
        TaskType.TypeCode.CHECK_SHELF -> UiTaskType.TypeCode.CHECK_SHELF
        TaskType.TypeCode.TAG_UPDATE -> UiTaskType.TypeCode.TAG_UPDATE
        TaskType.TypeCode.CHECK_EXPIRATION -> UiTaskType.TypeCode.CHECK_EXPIRATION
        TaskType.TypeCode.STAFF -> UiTaskType.TypeCode.STAFF
        TaskType.TypeCode.REGULAR_NIGHT -> UiTaskType.TypeCode.REGULAR_NIGHT
        TaskType.TypeCode.REGULAR -> UiTaskType.TypeCode.REGULAR
        TaskType.TypeCode.CO_TASK -> UiTaskType.TypeCode.CO_TASK
        TaskType.TypeCode.MANUAL_TASK -> UiTaskType.TypeCode.MANUAL_TASK
        TaskType.TypeCode.POLL_TASK -> UiTaskType.TypeCode.POLL_TASK
        TaskType.TypeCode.NEW_PLANOGRAM -> UiTaskType.TypeCode.NEW_PLANOGRAM
        TaskType.TypeCode.DTO_TASK -> UiTaskType.TypeCode.DTO_TASK
        TaskType.TypeCode.SIMPLE_TASK -> UiTaskType.TypeCode.SIMPLE_TASK
        TaskType.TypeCode.UNKNOWN -> UiTaskType.TypeCode.UNKNOWN
    }
}
