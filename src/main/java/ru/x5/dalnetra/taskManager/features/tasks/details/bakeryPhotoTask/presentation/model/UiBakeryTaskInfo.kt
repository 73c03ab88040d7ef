/*
 * Carries the presentation data for one bakery task's details. Every field has a default, so
 * UiBakeryTaskInfo() builds a placeholder with UNKNOWN priority and state, an empty name, and no
 * date, extra info or assignee.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.presentation.model

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model.TaskAssignee

data class UiBakeryTaskInfo(
    val priority: TaskPriority = TaskPriority.UNKNOWN,
    val taskState: TaskState = TaskState.UNKNOWN,
    val dateTask: LocalDateTime? = null,
    val name: String = "",
    val extraInfo: UiBakeryTaskExtraInfo? = null,
    val personInfo: TaskAssignee? = null,
)
