/*
 * Describes one task as an immutable data class, so equality and copy go by every field. The id,
 * short description, both timestamps, priority, state and department are always set, while names,
 * descriptions and the three required-flag Booleans may be null.
 */
package ru.x5.una.features.tasks.common.domain.model

import java.time.LocalDateTime
import ru.x5.una.features.departments.common.domain.model.Department

data class Task(
    val id: String,
    val type: TaskType,
    val typeName: String?,
    val name: String?,
    val typeDescription: String?,
    val shortDescription: String,
    val updatedAt: LocalDateTime,
    val deadline: LocalDateTime,
    val priority: TaskPriority,
    val state: TaskState,
    val department: Department,
    val assignedToId: Int,
    val assignedToFirstName: String?,
    val assignedToLastName: String?,
    val itemsCount: Int,
    val isAttachmentRequired: Boolean?,
    val isCommentaryRequired: Boolean?,
    val isPositionalCommentaryRequired: Boolean?
)
