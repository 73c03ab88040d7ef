/*
 * Groups a poll question entity with its answer entities and attachment entities so they travel
 * together as read-only properties. Either list may be empty.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PollAnswerEntity
import ru.x5.dalnetra.aura.common.database.entities.PollQuestionEntity

@Deprecated("")
class QuestionWithAnswers(
    val questionEntity: PollQuestionEntity,
    val questionAnswers: List<PollAnswerEntity>,
    val attachments: List<AttachmentEntity>
)
