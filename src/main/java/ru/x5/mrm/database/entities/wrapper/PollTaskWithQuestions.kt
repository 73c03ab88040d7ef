/*
 * Loads a poll task with its questions, comments, attachments, assignee, creator and department as
 * separate Room relations. Questions and comments link to the task id through task_id and
 * parentTaskId. Attachments link to the task id through parent_id, whereas the planogram wrappers
 * link attachments through composite_id.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.PollQuestionEntity
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.PollTaskEntity

/**
 * Only creator is nullable here; comments is a non-null list, unlike in the planogram task
 * wrappers.
 */
public class PollTaskWithQuestions(
    @Embedded
    public val pollTaskEntity: PollTaskEntity,

    @Relation(entity = PollQuestionEntity::class, parentColumn = "id", entityColumn = "task_id")
    public val questions: List<QuestionWithAnswers>,

    @Relation(
        parentColumn = "id",
        entity = CommentEntity::class,
        entityColumn = "parentTaskId"
    )
    public val comments: List<CommentWithAttachments>,

    @Relation(
        parentColumn = "id",
        entityColumn = "parent_id"
    )
    public val attachments: List<AttachmentEntity>,

    @Relation(parentColumn = "assigned_to", entityColumn = "employee_id")
    public val employee: EmployeeEntity,

    @Relation(parentColumn = "creator", entityColumn = "employee_id")
    public val creator: EmployeeEntity?,

    @Relation(parentColumn = "department", entityColumn = "department_id")
    public val departmentEntity: DepartmentEntity
)
