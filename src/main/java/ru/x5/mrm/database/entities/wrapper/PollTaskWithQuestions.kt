package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.PollTaskEntity

/**
 * Poll task keyed two ways: questions and attachments match on assignment_id, while comments match
 * the task id on foreign_key. Employee and department are non-null, and creator may be absent.
 */
public class PollTaskWithQuestions(
    @Embedded
    public val pollTaskEntity: PollTaskEntity,

    @Relation(parentColumn = "assignment_id", entityColumn = "assignment_id")
    public val questions: List<QuestionWithAnswers>,

    @Relation(
        parentColumn = "id",
        entity = CommentEntity::class,
        entityColumn = "foreign_key"
    )
    public val comments: List<CommentWithAttachments>,

    @Relation(
        parentColumn = "assignment_id",
        entityColumn = "owner_id"
    )
    public val attachments: List<AttachmentEntity>,

    @Relation(parentColumn = "employee_id", entityColumn = "id")
    public val employee: EmployeeEntity,

    @Relation(parentColumn = "creator_id", entityColumn = "id")
    public val creator: EmployeeEntity?,

    @Relation(parentColumn = "department_id", entityColumn = "id")
    public val departmentEntity: DepartmentEntity
)
