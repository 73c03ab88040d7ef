/*
 * Adapts attachment repository results into CommentAttachment values for the comments feature.
 */
package ru.x5.mrm.comments.domain

import ru.x5.mrm.comments.domain.model.CommentAttachment
import ru.x5.mrm.comments.domain.model.CommentAttachmentMapper
import ru.x5.mrm.domain.attachment.AttachmentRepository

class AttachmentInteractor(
    private val attachmentRepository: AttachmentRepository
) {

    /**
     * Repository errors propagate unmapped; the mapper runs only on a returned value.
     */
    suspend fun getOrDownload(attachmentId: Int): CommentAttachment =
        CommentAttachmentMapper(attachmentRepository.getOrDownload(attachmentId))
}
