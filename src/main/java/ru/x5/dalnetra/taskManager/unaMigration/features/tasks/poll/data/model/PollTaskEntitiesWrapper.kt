/*
 * Holds a poll task's database entities together: the task row plus its question wrappers,
 * answers, comments and attachment wrappers, so they can travel as one unit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.poll.data.model

import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity
import ru.x5.dalnetra.aura.common.database.entities.PollTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.AttachmentEntitiesWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.QuestionEntityWrapper

/**
 * The lists are stored exactly as passed, and nothing here checks that they belong to taskEntity.
 */
class PollTaskEntitiesWrapper(
    val taskEntity: PollTaskEntity,
    val questionEntitiesWrapper: List<QuestionEntityWrapper>,
    val questionAnswerEntities: List<PollAnswerEntity>,
    val commentEntities: List<CommentEntity>,
    val attachmentEntitiesWrapper: List<AttachmentEntitiesWrapper>
)
