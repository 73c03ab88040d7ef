package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.Bakery
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo

/**
 * Maps a bakery task onto the shared TaskInfo. The fact and plan totals become the Bakery
 * quantities, and startSla is passed on as slaValue.
 */
fun BakeryTask.toTaskInfo(): TaskInfo {
    return TaskInfo(
        taskId = taskId,
        priority = priority,
        state = state,
        name = name,
        instruction = instruction,
        deadline = deadline,
        bakery = Bakery(
            factQuantity = factTotal,
            planQuantity = planTotal,
            isBlocked = isBlocked,
            slaValue = startSla
        ),
        departmentName = departmentName,
        taskAssignee = taskAssignee,
    )
}
