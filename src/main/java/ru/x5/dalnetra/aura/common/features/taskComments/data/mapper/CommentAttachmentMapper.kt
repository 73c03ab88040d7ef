/*
 * Turns an AttachmentInfo into a CommentAttachment, reading only its path, as localPath, and its
 * mimeType, as contentType.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentInfo
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.CommentAttachment

object CommentAttachmentMapper {
    operator fun invoke(info: AttachmentInfo): CommentAttachment {
        return CommentAttachment(
            localPath = info.path,
            contentType = info.mimeType
        )
    }
}
