/*
 * Holds one task's fields for the reassign flow; as a data class, instances with equal fields
 * compare equal, and copy() gives changed versions.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.domain.model.DepartmentType
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskType

@Deprecated("")
data class Task(
    val id: String,
    val type: TaskType,
    val name: String,
    val updatedAt: LocalDateTime,
    val deadline: LocalDateTime,
    val priority: TaskPriority,
    val shortDescription: String,
    val departmentType: DepartmentType,
)
