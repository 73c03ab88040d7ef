/*
 * Bundles the task fields the presentation layer shows. Id, priority, state and name are required.
 * Department and assignee must be passed even when null.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.Bakery
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskPriority
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState

data class UiTaskInfo(
    val id: String,
    val priority: TaskPriority,
    val state: TaskState,
    val name: String,
    val instruction: String? = null,
    val deadLine: LocalDateTime? = null,
    val departmentName: String?,
    val uiTaskAssignee: UiTaskAssignee?,
    val number: String? = null,
    val isImportant: Boolean = false,
    val publishedDt: LocalDateTime? = null,
    val bakery: Bakery? = null
)
