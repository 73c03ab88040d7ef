/*
 * Maps a TopTask to the shared TaskInfo by copying nine fields one to one, and only deadline
 * changes its name, to deadLine.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.TopTask

internal fun TopTask.toTaskInfo(): TaskInfo =
    TaskInfo(
        id = id,
        priority = priority,
        state = state,
        shortDescription = shortDescription,
        instruction = instruction,
        deadLine = deadline,
        taskSystemCode = taskSystemCode,
        departmentName = departmentName,
        taskAssignee = taskAssignee,
    )
