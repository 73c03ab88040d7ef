/*
 * Builds a domain TaskType from a DataTaskType: the type code goes through mapType, while name and
 * description are passed on as they are, nulls included. TaskTypeToDataTaskTypeMapper reverses the
 * code translation only.
 */
package ru.x5.mrm.task.common.domain.model.mapper

import ru.x5.mrm.task.common.data.model.DataTaskType
import ru.x5.mrm.task.common.domain.model.TaskType

internal object TaskTypeMapper : (DataTaskType) -> TaskType {

    /**
     * Arguments follow TaskType's constructor order of code, name, then description; swapping the
     * two strings would still compile, since both parameters are String?.
     */
    override fun invoke(data: DataTaskType) = TaskType(
            mapType(data.typeCode),
            data.name,
            data.description
    )

    /**
     * Translates all thirteen codes one to one, UNKNOWN included; because the when has no else
     * branch, a new data code forces a branch here.
     */
    private fun mapType(data: DataTaskType.TypeCode) = when (data) {
        DataTaskType.TypeCode.CHECK_SHELF -> TaskType.TypeCode.CHECK_SHELF
        DataTaskType.TypeCode.TAG_UPDATE -> TaskType.TypeCode.TAG_UPDATE
        DataTaskType.TypeCode.CHECK_EXPIRATION -> TaskType.TypeCode.CHECK_EXPIRATION
        DataTaskType.TypeCode.STAFF -> TaskType.TypeCode.STAFF
        DataTaskType.TypeCode.REGULAR_NIGHT -> TaskType.TypeCode.REGULAR_NIGHT
        DataTaskType.TypeCode.REGULAR -> TaskType.TypeCode.REGULAR
        DataTaskType.TypeCode.CO_TASK -> TaskType.TypeCode.CO_TASK
        DataTaskType.TypeCode.MANUAL_TASK -> TaskType.TypeCode.MANUAL_TASK
        DataTaskType.TypeCode.POLL_TASK -> TaskType.TypeCode.POLL_TASK
        DataTaskType.TypeCode.NEW_PLANOGRAM -> TaskType.TypeCode.NEW_PLANOGRAM
        DataTaskType.TypeCode.DTO_TASK -> TaskType.TypeCode.DTO_TASK
        DataTaskType.TypeCode.SIMPLE_TASK -> TaskType.TypeCode.SIMPLE_TASK
        DataTaskType.TypeCode.UNKNOWN -> TaskType.TypeCode.UNKNOWN
    }
}
