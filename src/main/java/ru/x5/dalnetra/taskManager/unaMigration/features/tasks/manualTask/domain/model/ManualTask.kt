/*
 * Gathers everything known about one manual task into a single immutable value: identity, timing,
 * priority, state, the people involved, attachments, requirements, items and comments. Nested
 * models such as UserInfo, Requirements, TaskItem and ManualTaskDetails carry the sub-parts, so
 * copies with changes go through the data-class copy function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskTypeWrapper

/**
 * Most fields are required. Department, instruction, executor and creator are nullable but have no
 * default, so callers must still pass them. Only responseType and details default to null and may
 * be omitted.
 */
data class ManualTask(
    val id: String,
    val name: String,
    val type: TaskTypeWrapper,
    val createdAt: LocalDateTime,
    val deadLine: LocalDateTime,
    val priority: TaskPriority,
    val fullDescription: String,
    val shortDescription: String,
    val state: TaskState,
    val department: Department?,
    val instruction: String?,
    val executor: TaskEmployee?,
    val creator: TaskEmployee?,
    val userInfo: UserInfo,
    val attachments: List<Attachment>,
    val photos: List<String>,
    val requirements: Requirements,
    val items: List<TaskItem>,
    val comments: List<Comment>,
    val isAutoCloseable: Boolean,
    val responseType: String? = null,
    val details: ManualTaskDetails? = null,
)
