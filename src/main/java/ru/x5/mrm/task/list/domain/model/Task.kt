/*
 * Holds one task as the domain layer sees it, as built by TaskMapper from a repository task.
 */
package ru.x5.mrm.task.list.domain.model

import java.time.LocalDateTime
import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.task.common.domain.model.TaskPriority
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.domain.model.TaskType

/**
 * The employee fields describe the task's executor. employeePhotoUrl is the only nullable field.
 */
data class Task(
    val id: String,
    val type: TaskType,
    val title: String,
    val name: String,
    val description: String,
    val department: Department,
    val productsCount: Int,
    val deadline: LocalDateTime,
    val updateAt: LocalDateTime,
    val priority: TaskPriority,
    val employeeId: Int,
    val employeeName: String,
    val employeePhotoUrl: String?,
    val state: TaskState,
    val isAttachmentRequired: Boolean,
    val isCommentRequired: Boolean,
    val isPositionCommentRequired: Boolean,
)
