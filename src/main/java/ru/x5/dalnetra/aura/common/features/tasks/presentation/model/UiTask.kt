/*
 * Holds one task for the presentation layer. It combines the type, priority and state enums with a
 * UiDepartment and details of the assignee.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment

/**
 * The empty deprecation message raises warnings with no guidance. Only typeName, typeDescription,
 * name and the assignee's names may be null. Nothing checks the ranges of itemsCount or
 * assignedToId.
 */
@Deprecated(message = "")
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
