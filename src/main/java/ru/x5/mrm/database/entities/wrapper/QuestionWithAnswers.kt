/*
 * Room result type that loads a poll question with its answers and attachments, each relation
 * using a different parent column.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PollAnswerEntity
import ru.x5.mrm.database.entities.PollQuestionEntity

/**
 * Answers match question_id to id, while attachments match parent_id to task_question_id. Renaming
 * either column breaks only that relation.
 */
class QuestionWithAnswers(
    @Embedded val questionEntity: PollQuestionEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "question_id"
    )
    val questionAnswers: List<PollAnswerEntity>,
    @Relation(
        parentColumn = "task_question_id",
        entityColumn = "parent_id"
    )
    val attachments: List<AttachmentEntity>
)
