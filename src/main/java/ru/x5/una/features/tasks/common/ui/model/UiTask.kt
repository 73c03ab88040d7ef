/*
 * Immutable value with what the UI shows for one task: timing, priority, state, department,
 * assignee, item count and completion requirements.
 */
package ru.x5.una.features.tasks.common.ui.model

import java.time.LocalDateTime
import ru.x5.una.features.department.common.ui.model.UiDepartment

/**
 * Equality and copy cover every field, so tasks differing only in updatedAt are unequal.
 */
data class UiTask(
    val id: String,
    val type: UiTaskType,
    val typeName: String?,
    val typeDescription: String?,
    val name: String?,
    val shortDescription: String,
    val updatedAt: LocalDateTime,
    val deadline: LocalDateTime,
    val priority: UiTaskPriority,
    val state: UiTaskState,
    val department: UiDepartment,
    val assignedToId: Int,
    val assignedToFirstName: String?,
    val assignedToLastName: String?,
    val itemsCount: Int,
    val isAttachmentRequired: Boolean,
    val isCommentaryRequired: Boolean,
    val isPositionalCommentaryRequired: Boolean,
)
