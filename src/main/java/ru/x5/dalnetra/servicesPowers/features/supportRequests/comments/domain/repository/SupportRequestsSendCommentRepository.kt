/*
 * Two-step sending: createAttachments returns integer ids, which SendCommentUseCase passes to
 * sendComment as filesIds with the request id and text.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.repository

import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.CommentAttachment

interface SupportRequestsSendCommentRepository {
    suspend fun createAttachments(attachments: List<CommentAttachment>): List<Int>
    suspend fun sendComment(
        supportRequestId: Long,
        text: String,
        filesIds: List<Int>
    )
}
