/*
 * Converts picked attachments into domain CommentAttachment values, choosing the subtype by
 * whether a file path is present.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.CommentAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.CommentFileAttachment
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.CommentPhotoAttachment

object NewAttachmentsDomainMapper {

    operator fun invoke(attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>): List<CommentAttachment> =
        attachments.map {
            val filePath = it.filePath
            // A non-empty filePath gives a file attachment built from uri, name and MIME type, and
            // a null or empty one gives a photo with only the uri; the path itself is not kept.
            if (filePath.isNullOrEmpty().not()) CommentFileAttachment(it.uri, it.fileName, it.mimeType)
            else CommentPhotoAttachment(it.uri)
        }
}
