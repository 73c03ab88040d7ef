/*
 * Turns comment attachments into integer file IDs and sends comment text to a support request with
 * such IDs attached.
 */
package ru.x5.una.features.supportRequests.comments.domain.repository

import ru.x5.una.features.supportRequests.comments.domain.model.CommentAttachment

interface SupportRequestsSendCommentRepository {

    suspend fun sendComment(supportRequestId: Long, text: String, filesIds: List<Int>)

    suspend fun createAttachments(attachments: List<CommentAttachment>): List<Int>
}
