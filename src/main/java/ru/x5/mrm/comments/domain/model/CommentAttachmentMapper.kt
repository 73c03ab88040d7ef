/*
 * Converts an AttachmentInfo into a CommentAttachment, its path becoming the local path and its
 * MIME type the content type.
 */
package ru.x5.mrm.comments.domain.model

import ru.x5.mrm.core.data.AttachmentInfo

object CommentAttachmentMapper : (AttachmentInfo) -> CommentAttachment {
    override fun invoke(info: AttachmentInfo): CommentAttachment = CommentAttachment(info.path, info.mimeType)
}
