/*
 * Room result type that loads a poll question with its attachments, each mapped into
 * AttachmentEntitiesWrapper.
 */
package ru.x5.mrm.database.entities.wrapper

import androidx.room.Embedded
import androidx.room.Relation
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.PollQuestionEntity

/**
 * entity makes Room read AttachmentEntity rows whose question_id equals the question's id, then
 * build each wrapper from them.
 */
class QuestionEntityWrapper(
    @Embedded
    val questionEntity: PollQuestionEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "question_id",
        entity = AttachmentEntity::class
    )
    val attachmentEntitiesWrapper: List<AttachmentEntitiesWrapper>
)
