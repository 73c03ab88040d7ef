/*
 * Sends a comment in two sequential suspend calls: attachments are created first, and the ids they
 * return are then passed as filesIds to sendComment.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.useCase

import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.CommentAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository.SupportRequestsSendCommentRepository

class SendCommentUseCase(private val repository: SupportRequestsSendCommentRepository) {
    suspend operator fun invoke(
        supportRequestId: Long,
        text: String,
        attachments: List<CommentAttachment>
    ) = coroutineScope {

        // Must finish before sendComment because its ids are needed there; if it throws, no
        // comment is sent. An empty list is still passed through.
        val attachmentsIds = repository.createAttachments(attachments)
        repository.sendComment(
            supportRequestId = supportRequestId,
            text = text,
            filesIds = attachmentsIds
        )
    }
}
