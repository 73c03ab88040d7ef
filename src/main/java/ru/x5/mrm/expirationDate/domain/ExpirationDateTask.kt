/*
 * Holds one task as an immutable value: its identity, timing, priority, state, department, the
 * people involved and its list of items.
 */
package ru.x5.mrm.expirationDate.domain

import java.time.LocalDateTime
import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.task.common.domain.model.TaskEmployee
import ru.x5.mrm.task.common.domain.model.TaskPriority
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.domain.model.TaskType

/**
 * As a data class, equals, hashCode and copy cover all fourteen properties, including items; only
 * instruction and creator may be null, while executor must always be given.
 */
data class ExpirationDateTask(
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
        val items: List<ExpirationDateTaskItem>
)
