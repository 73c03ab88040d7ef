/*
 * Domain model of a poll task, holding its metadata, schedule, state, people, department,
 * questions, attachments and comments. The comment and attachment requirements are vals, while
 * their matching done flags are vars. Callers can therefore mark a requirement as met on the same
 * instance after it is built. The other top-level fields stay fixed, though each Question and
 * Answer inside can still change.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.domain.model

import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.departments.domain.model.Department
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskPriority
import ru.x5.dalnetra.aura.common.features.tasks.domain.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskEmployee
import ru.x5.dalnetra.taskManager.features.tasks.details.common.domain.model.TaskTypeWrapper

/**
 * createdAt and deadLine are kotlinx.datetime LocalDateTime values, which carry no time zone.
 */
@Deprecated("")
class PollTask(
    val id: String,
    val name: String,
    val type: TaskTypeWrapper,
    val createdAt: LocalDateTime,
    val deadLine: LocalDateTime,
    val priority: TaskPriority,
    val shortDescription: String,
    val fullDescription: String?,
    val state: TaskState,
    val executor: TaskEmployee?,
    val creator: TaskEmployee?,
    val department: Department,
    val instruction: String?,
    val questions: List<Question>,
    val isAttachmentsRequired: Boolean,
    val isCommentRequired: Boolean,
    var isAttachmentsRequirementDone: Boolean,
    var isCommentRequirementDone: Boolean,
    val photoAttachments: List<String>,
    val attachments: List<Attachment>,
    val comments: List<Comment>,
    val userInfo: UserInfo
)
