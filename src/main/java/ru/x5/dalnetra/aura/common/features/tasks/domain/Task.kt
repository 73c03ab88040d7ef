/*
 * Immutable data class holding one task's type, texts, timestamps, priority, state, department,
 * assignee and item count; equality and copy come from the data-class members.
 */
package ru.x5.dalnetra.aura.common.features.tasks.domain

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department

@Deprecated(message = "")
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
    val isPositionalCommentaryRequired: Boolean?,
)
