/*
 * Gathers a poll task entity with its question wrappers, comments, attachments, assigned and
 * creating employees and department into one read-only holder.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.PollTaskEntity

/**
 * Unlike the planogram task wrapper, comments here is a non-null list that can only be empty; only
 * employee and creator are nullable.
 */
@Deprecated("")
class PollTaskWithQuestions(
    val pollTaskEntity: PollTaskEntity,
    val questions: List<QuestionWithAnswers>,
    val comments: List<CommentWithAttachments>,
    val attachments: List<AttachmentEntity>,
    val employee: EmployeeEntity?,
    val creator: EmployeeEntity?,
    val departmentEntity: DepartmentEntity
)
