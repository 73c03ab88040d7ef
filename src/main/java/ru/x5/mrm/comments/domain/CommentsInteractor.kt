/*
 * Normalises comment text and forwards send and edit requests to the comments repository, and
 * attachment lookups to the attachment repository. Holds no state of its own; each call is a
 * single suspend delegation. Send and edit differ only in how they treat blank text: send passes
 * null, edit passes an empty string.
 */
package ru.x5.mrm.comments.domain

import ru.x5.mrm.comments.data.CommentsRepository
import ru.x5.mrm.comments.domain.model.Attachment
import ru.x5.mrm.core.data.AttachmentInfo
import ru.x5.mrm.domain.attachment.AttachmentRepository

class CommentsInteractor(
    private val repository: CommentsRepository,
    private val attachmentRepository: AttachmentRepository
) {

    suspend fun sendComment(
        taskId: String?,
        itemId: String?,
        text: String?,
        attachedPhotoPaths: List<String>?,
        attachedAttachments: List<Attachment>?
    ) {
        // Whitespace-only text such as "   " becomes null, so a comment made only of photos or
        // attachments is sent without text.
        repository.sendCommentSuspend(
            taskId, itemId,
            text?.takeIf { !it.isBlank() },
            attachedPhotoPaths,
            attachedAttachments
        )
    }


    /**
     * Makes the same repository call as sendComment, with blank text likewise becoming null.
     */
    suspend fun sendCommentSuspend(
        taskId: String?,
        itemId: String?,
        text: String?,
        attachedPhotoPaths: List<String>?,
        attachedAttachments: List<Attachment>?
    ) {
        repository.sendCommentSuspend(
            taskId, itemId,
            text?.takeIf { !it.isBlank() },
            attachedPhotoPaths,
            attachedAttachments
        )
    }

    suspend fun editComment(
        taskId: String?,
        itemId: String?,
        commentId: String?,
        text: String?,
        attachedPhotoPaths: List<String>?,
        attachedAttachments: List<Attachment>?
    ) {
        // Null or blank text becomes "" rather than null, so the repository always receives a
        // non-null string on edit.
        repository.editCommentSuspend(
            taskId, itemId, commentId,
            text?.takeIf { !it.isBlank() } ?: "",
            attachedPhotoPaths,
            attachedAttachments
        )
    }

    suspend fun editCommentSuspend(
        taskId: String?,
        itemId: String?,
        commentId: String?,
        text: String?,
        attachedPhotoPaths: List<String>?,
        attachedAttachments: List<Attachment>?
    ) {
        repository.editCommentSuspend(
            taskId, itemId, commentId,
            text?.takeIf { !it.isBlank() } ?: "",
            attachedPhotoPaths,
            attachedAttachments
        )
    }

    suspend fun getOrDownloadAttachment(attachmentId: Int): AttachmentInfo =
        attachmentRepository.getOrDownload(attachmentId)
}
