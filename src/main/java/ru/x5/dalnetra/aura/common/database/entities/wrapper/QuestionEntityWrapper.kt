/*
 * Pairs one poll question entity with its list of attachment wrappers in a single read-only
 * holder.
 */
package ru.x5.dalnetra.aura.common.database.entities.wrapper

import ru.x5.dalnetra.aura.common.database.entities.PollQuestionEntity

@Deprecated("")
class QuestionEntityWrapper(
    val questionEntity: PollQuestionEntity,
    val attachmentEntitiesWrapper: List<AttachmentEntitiesWrapper>
)
