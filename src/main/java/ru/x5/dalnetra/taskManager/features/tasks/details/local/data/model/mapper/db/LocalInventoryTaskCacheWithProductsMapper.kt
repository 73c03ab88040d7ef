/*
 * Builds the domain inventory task from a cached task row and its joined product rows. Origin,
 * priority, state and substatus are decoded from their stored strings. Each joined product goes
 * through a product mapper, and the products keep the order of the joined list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.db

import ru.x5.dalnetra.aura.common.database.entities.wrapper.LocalInventoryTaskCacheWithProducts
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper.toTaskAssignee
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.model.mapper.remote.toLocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask

fun LocalInventoryTaskCacheWithProducts.toLocalInventoryTask(): LocalInventoryTask {
    return LocalInventoryTask(
        taskId = task.taskId,
        inventoryId = task.inventoryId,
        originTypeLITask = OriginTypeLITask
            .entries
            .find { originTypeLITask -> originTypeLITask.name == task.origin }
            ?: OriginTypeLITask.UNKNOWN,
        priority = TaskPriority.fromString(task.taskPriority),
        state = TaskState.fromString(task.taskState),
        shortDescription = task.title,
        categoryDescription = task.categoryDescription,
        instruction = task.instruction,
        deadLine = task.deadLine,
        departmentName = task.departmentName,
        taskAssignee = task.taskAssignee?.toTaskAssignee(),
        substatus = task.substatus.toLocalInventoryTaskSubstatus(),
        countFinishedFirstEmployee = task.countFinishedFirstEmployee?.toTaskAssignee(),
        products = products.map {
            // One product that fails to map, for example because of an unrecognised unit or sync
            // status, throws and aborts the mapping of the whole task.
            it.toLocalInventoryTaskProduct()
        }
    )
}
