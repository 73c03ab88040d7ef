/*
 * Converts picked attachments into domain comment attachments, one per input and in order,
 * choosing photo or file per entry.
 */
package ru.x5.una.features.supportRequests.comments.presentation.model.mapper

import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.supportRequests.comments.domain.model.CommentAttachment
import ru.x5.una.features.supportRequests.comments.domain.model.CommentFileAttachment
import ru.x5.una.features.supportRequests.comments.domain.model.CommentPhotoAttachment

object NewAttachmentsDomainMapper :
    Function1<List<AttachmentFileInfo.InternalAttachmentFileInfo>, List<CommentAttachment>> {
    override fun invoke(attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>): List<CommentAttachment> {
        return attachments.map {
            // A null or empty filePath gives a photo with only the uri; otherwise a file keeps
            // uri, filename and mime type.
            if (it.filePath.isNullOrEmpty()) CommentPhotoAttachment(it.uri)
            else CommentFileAttachment(
                it.uri, it.filename, it.mimeType
            )
        }
    }
}
