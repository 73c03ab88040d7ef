/*
 * Bundles everything the mapper builds from one poll response: the task row, its questions with
 * their attachments, every answer-choice row, the comments, and the attachments of both the task
 * and its comments.
 */
package ru.x5.mrm.poll.data

import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.PollAnswerEntity
import ru.x5.mrm.database.entities.PollTaskEntity
import ru.x5.mrm.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.mrm.database.entities.wrapper.QuestionEntityWrapper

class PollTaskEntitiesWrapper(
    val taskEntity: PollTaskEntity,
    val questionEntitiesWrapper: List<QuestionEntityWrapper>,
    val questionAnswerEntities: List<PollAnswerEntity>,
    val commentEntities: List<CommentEntity>,
    val attachmentEntitiesWrapper: List<AttachmentEntitiesWrapper>
)
