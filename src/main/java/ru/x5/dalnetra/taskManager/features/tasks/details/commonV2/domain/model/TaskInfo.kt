/*
 * Immutable summary of a task: the id, priority, state and short description are required, and the
 * other details, including a nested assignee, are optional.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.Bakery
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode

/**
 * departmentName and taskAssignee are nullable but have no defaults, so every constructor call
 * must pass them explicitly, even as null.
 */
data class TaskInfo(
    val id: String,
    val priority: TaskPriority,
    val state: TaskState,
    val shortDescription: String,
    val instruction: String? = null,
    val deadLine: LocalDateTime? = null,
    val taskSystemCode: TaskSystemCode? = null,
    val departmentName: String?,
    val taskAssignee: TaskAssignee?,
    val bakery: Bakery? = null,
)
