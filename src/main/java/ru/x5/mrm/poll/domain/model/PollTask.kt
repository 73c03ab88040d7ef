/*
 * Poll task model: scheduling, priority, state, people, department and description data, together
 * with its questions, attachments, comments and the current user's info.
 */
package ru.x5.mrm.poll.domain.model

import java.time.LocalDateTime

import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.department.domain.model.Department
import ru.x5.mrm.task.common.domain.model.TaskEmployee
import ru.x5.mrm.task.common.domain.model.TaskPriority
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.task.common.domain.model.TaskType

/**
 * Only the two requirement-done flags can be reassigned; every other property is read-only, though
 * each question's answers stay mutable. The creator and the instruction may be null. Each
 * requirement flag pairs with a done flag.
 */
class PollTask(
    val id: String,
    val name: String,
    val type: TaskType,

    val createdAt: LocalDateTime,
    val deadLine: LocalDateTime,

    val priority: TaskPriority,

    val shortDescription: String,
    val fullDescription: String,
    val state: TaskState,

    val executor: TaskEmployee,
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
