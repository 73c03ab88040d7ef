/*
 * Projects a LocalInventoryTask back onto TaskInfo, keeping only the shared task fields.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask

/**
 * Inventory-specific fields such as substatus, origin and products are dropped here.
 */
fun LocalInventoryTask.toTaskInfo(): TaskInfo =
    TaskInfo(
        id = taskId,
        priority = priority,
        state = state,
        shortDescription  = shortDescription,
        instruction = instruction,
        deadLine = deadLine,
        departmentName = departmentName,
        taskAssignee = taskAssignee,
    )
