/*
 * Converts the domain task into its cache row, writing each enum in the string form the reverse
 * mapper reads. Origin is stored by enum name, priority and state by their string fields, and
 * substatus through toStatusString. Products are not written here; the product mapper takes the
 * task id to link its rows.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db

import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryTaskCacheEntity
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper.toTaskAssigneeEntity
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote.toStatusString
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask

/**
 * The caller supplies updatedAtMillis, because no field of the task provides the time the row was
 * written.
 */
fun LocalInventoryTask.toLocalInventoryTaskCacheEntity(
    updatedAtMillis: Long
) = LocalInventoryTaskCacheEntity(
    taskId = taskId,
    inventoryId = inventoryId,
    title = shortDescription,
    origin = originTypeLITask.name,
    departmentName = departmentName,
    categoryDescription = categoryDescription,
    taskPriority = priority.priority,
    taskState = state.state,
    instruction = instruction,
    deadLine = deadLine,
    substatus = substatus.toStatusString(),
    updatedAtMillis = updatedAtMillis,
    taskAssignee = taskAssignee?.toTaskAssigneeEntity(),
    countFinishedFirstEmployee = countFinishedFirstEmployee?.toTaskAssigneeEntity()
)
