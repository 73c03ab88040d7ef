/*
 * Assembles a LocalInventoryTask from the shared TaskInfo, the inventory-specific data and
 * catalogue product info. Products are built by localInventoryTaskProductBuilder, so its filtering
 * and substatus rules shape the product list.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.mapper

import ru.x5.dalnetra.taskManager.features.products.common.domain.model.ProductInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSpecific

/**
 * Identity, priority, state, descriptions, instruction, deadline, department and assignee come
 * from taskInfo. The inventory id, origin, category description, substatus and first-employee
 * finish count come from localInventoryTaskSpecific.
 */
fun localInventoryTaskBuilder(
    taskInfo: TaskInfo,
    localInventoryTaskSpecific: LocalInventoryTaskSpecific,
    productInfoList: List<ProductInfo>,
): LocalInventoryTask {

    return LocalInventoryTask(
        taskId = taskInfo.id,
        inventoryId = localInventoryTaskSpecific.inventoryId,
        originTypeLITask = localInventoryTaskSpecific.origin,
        priority = taskInfo.priority,
        state = taskInfo.state,
        shortDescription = taskInfo.shortDescription,
        categoryDescription = localInventoryTaskSpecific.categoryDescription,
        instruction = taskInfo.instruction,
        deadLine = taskInfo.deadLine,
        departmentName = taskInfo.departmentName,
        taskAssignee = taskInfo.taskAssignee,
        substatus = localInventoryTaskSpecific.substatus,
        countFinishedFirstEmployee = localInventoryTaskSpecific.countFinishedFirstEmployee,
        products = localInventoryTaskProductBuilder(
            localInventoryTaskSpecific,
            productInfoList,
        )
    )
}
