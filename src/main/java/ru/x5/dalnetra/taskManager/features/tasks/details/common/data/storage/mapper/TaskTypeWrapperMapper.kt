/*
 * Builds a TaskTypeWrapper from raw type fields; only the code goes through TaskTypeMapper, while
 * the name and description pass through and may stay null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.data.storage.mapper

import ru.x5.dalnetra.aura.common.features.tasks.data.mapper.TaskTypeMapper
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskTypeWrapper

internal object TaskTypeWrapperMapper {

    operator fun invoke(taskTypeCode: String, taskTypeName: String?, taskTypeDescription: String?) = TaskTypeWrapper(
        typeCode = TaskTypeMapper(taskTypeCode),
        name = taskTypeName,
        description = taskTypeDescription
    )
}
