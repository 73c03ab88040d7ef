/*
 * Data class of read-only properties describing a manual task: its type, schedule, priority,
 * state, department, people involved, attachments, photos, requirements, items and comments.
 */
package ru.x5.mrm.manualTask.domain

import java.time.LocalDateTime
import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.task.common.domain.model.TaskEmployee
import ru.x5.mrm.task.common.domain.model.TaskPriority
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.domain.model.TaskType

/**
 * Only instruction and creator are nullable. The list fields can be empty but not null, and no
 * property has a default, so every value must be given at construction.
 */
data class ManualTask(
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
    val userInfo: UserInfo,
    val attachments: List<Attachment>,
    val photos: List<String>,
    val requirements: Requirements,
    val items: List<TaskItem>,
    val comments: List<Comment>,
    val isAutoCloseable: Boolean,
)
