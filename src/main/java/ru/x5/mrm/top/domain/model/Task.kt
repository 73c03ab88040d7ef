/*
 * Immutable value describing one task: its deadline, priority, state, department, descriptions,
 * optional instruction, items and assignee.
 */
package ru.x5.mrm.top.domain.model

import java.time.LocalDateTime
import ru.x5.mrm.core.data.AssignedTo
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.StateType

/**
 * Every field except instruction is non-null, and none has a default.
 */
data class Task(
    val taskId: String,
    val deadLine: LocalDateTime,
    val priority: Priority,
    val name: String,
    val shortDescription: String,
    val fullDescription: String,
    val state: StateType,
    val departmentId: Int,
    val instruction: String?,
    val items: List<TaskItem>,
    val assignedTo: AssignedTo
)
