/*
 * Couples one comment with a list of attachments so both can be passed around as a single domain
 * value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.co.domain.model

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment

data class CommentWithAttachmentsDomain(
    val comment: Comment,
    val attachments: List<Attachment>
)
