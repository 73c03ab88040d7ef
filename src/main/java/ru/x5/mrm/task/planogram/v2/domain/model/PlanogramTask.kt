/*
 * Holds one planogram task as an immutable value: identity, name, type, creation and deadline
 * times, priority, descriptions, state, department, the assigned executor, an optional creator and
 * instruction, its comments and an optional planogram.
 */
package ru.x5.mrm.task.planogram.v2.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.task.common.domain.model.TaskEmployee
import ru.x5.mrm.task.common.domain.model.TaskPriority
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.domain.model.TaskType

/**
 * Equality, hashCode and copy cover every constructor property, including the comments list and
 * planogram, and since all are val, updates go through copy.
 */
data class PlanogramTask(
    val id: String,
    val name: String,
    val type: TaskType,
    val createdAt: LocalDateTime,
    val deadLine: LocalDateTime,
    val priority: TaskPriority,
    val fullDescription: String,
    val shortDescription: String,
    val state: TaskState,
    val department: Department,
    val instruction: String?,
    val executor: TaskEmployee,
    val creator: TaskEmployee?,
    val comments: List<Comment>,
    val planogram: Planogram?,
)
