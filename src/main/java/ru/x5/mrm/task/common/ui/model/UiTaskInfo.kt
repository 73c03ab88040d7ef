/*
 * Bundles one task's details for display, combining its type, state, priority, department and
 * employee models.
 */
package ru.x5.mrm.task.common.ui.model

import java.time.LocalDateTime
import ru.x5.mrm.department.ui.model.UiDepartment

data class UiTaskInfo(
    val id: String,
    val type: UiTaskType,
    val name: String? = null,
    val description: String? = null,
    val state: UiTaskState,
    val priority: UiTaskPriority,
    val department: UiDepartment,
    val executor: UiTaskEmployee,
    val author: UiTaskEmployee?,
    val createdAt: LocalDateTime,
    val deadLine: LocalDateTime? = null,
    val instruction: String? = null,
)
