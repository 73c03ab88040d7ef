package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.Bakery
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.task.BakeryTask
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo

/**
 * Maps a bakery task onto the shared TaskInfo, with its fact and plan totals and start SLA as the
 * Bakery.
 */
fun BakeryTask.toTaskInfo(): TaskInfo {
    return TaskInfo(
        id = taskId,
        priority = priority,
        state = state,
        shortDescription = name,
        instruction = instruction,
        deadLine = deadline,
        bakery = Bakery(
            factTotal = factTotal,
            planTotal = planTotal,
            isBlocked = isBlocked,
            startSla = startSla
        ),
        departmentName = departmentName,
        taskAssignee = taskAssignee,
    )
}
