/*
 * Converts a domain TaskInfo into UiTaskInfo, passing most fields through unchanged.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper

import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.UiTaskInfo

fun TaskInfo.toUiTaskInfo(): UiTaskInfo {
    // shortDescription becomes the UI name, and a null assignee stays null instead of being
    // mapped.
    return UiTaskInfo(
        id = id,
        priority = priority,
        state = state,
        name = shortDescription,
        instruction = instruction,
        deadLine = deadLine,
        departmentName = departmentName,
        uiTaskAssignee = taskAssignee?.toUiTaskAssignee(),
        bakery = bakery,
    )
}
