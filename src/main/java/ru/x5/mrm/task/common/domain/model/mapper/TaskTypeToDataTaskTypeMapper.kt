/*
 * Converts only a domain type code back to DataTaskType.TypeCode, not a whole TaskType, so name
 * and description are not carried by this mapper.
 */
package ru.x5.mrm.task.common.domain.model.mapper

import ru.x5.mrm.task.common.data.model.DataTaskType
import ru.x5.mrm.task.common.domain.model.TaskType

internal object TaskTypeToDataTaskTypeMapper : (TaskType.TypeCode) -> DataTaskType.TypeCode {
    /**
     * Mirrors TaskTypeMapper.mapType: each of the thirteen codes maps to its namesake, so a code
     * translated there and back is unchanged, for example POLL_TASK -> POLL_TASK -> POLL_TASK.
     */
    override fun invoke(domain: TaskType.TypeCode) = when (domain) {
        TaskType.TypeCode.CHECK_SHELF -> DataTaskType.TypeCode.CHECK_SHELF
        TaskType.TypeCode.TAG_UPDATE -> DataTaskType.TypeCode.TAG_UPDATE
        TaskType.TypeCode.CHECK_EXPIRATION -> DataTaskType.TypeCode.CHECK_EXPIRATION
        TaskType.TypeCode.STAFF -> DataTaskType.TypeCode.STAFF
        TaskType.TypeCode.REGULAR_NIGHT -> DataTaskType.TypeCode.REGULAR_NIGHT
        TaskType.TypeCode.REGULAR -> DataTaskType.TypeCode.REGULAR
        TaskType.TypeCode.CO_TASK -> DataTaskType.TypeCode.CO_TASK
        TaskType.TypeCode.MANUAL_TASK -> DataTaskType.TypeCode.MANUAL_TASK
        TaskType.TypeCode.POLL_TASK -> DataTaskType.TypeCode.POLL_TASK
        TaskType.TypeCode.NEW_PLANOGRAM -> DataTaskType.TypeCode.NEW_PLANOGRAM
        TaskType.TypeCode.DTO_TASK -> DataTaskType.TypeCode.DTO_TASK
        TaskType.TypeCode.SIMPLE_TASK -> DataTaskType.TypeCode.SIMPLE_TASK
        TaskType.TypeCode.UNKNOWN -> DataTaskType.TypeCode.UNKNOWN
    }
}
