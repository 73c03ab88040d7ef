/*
 * Converts a task info response to the domain model, parsing priority and state through their own
 * parsers and shifting the deadline into the device's current time zone; a null assignee stays
 * null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.mapper

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.data.model.TaskInfoResponse
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskInfo

/**
 * An unparsable deadline string makes Instant.parse throw, so the whole mapping fails.
 */
internal fun TaskInfoResponse.toTaskInfo(): TaskInfo {
    return TaskInfo(
        id = id,
        priority = TaskPriority.fromString(priority),
        state = TaskState.fromString(state),
        shortDescription = shortDescription,
        instruction = instruction,
        deadLine = Instant.parse(deadline).toLocalDateTime(TimeZone.currentSystemDefault()),
        departmentName = departmentName,
        taskAssignee = assignee?.toTaskAssignee(),
    )
}
