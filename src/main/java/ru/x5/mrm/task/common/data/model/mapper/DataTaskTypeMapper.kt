/*
 * Builds a DataTaskType from a raw code string, passing the optional name and description through
 * unchanged.
 */
package ru.x5.mrm.task.common.data.model.mapper

import ru.x5.mrm.task.common.data.model.DataTaskType

internal object DataTaskTypeMapper : (String, String?, String?) -> DataTaskType {

    override operator fun invoke(taskTypeCode: String, taskTypeName: String?, taskTypeDescription: String?): DataTaskType {
        // The name match ignores case, so "check_shelf" yields CHECK_SHELF; unmatched codes become
        // UNKNOWN.
        val code = DataTaskType.TypeCode.entries.find { it.name.uppercase() == taskTypeCode.uppercase() }
            ?: DataTaskType.TypeCode.UNKNOWN

        return DataTaskType(code, taskTypeName, taskTypeDescription)
    }
}
