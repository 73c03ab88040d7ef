/*
 * Builds a Compose snapshot list of UiCommentAttachment items from picked attachments, one item
 * per input in the same order.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.model.mapper

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentAttachment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentFile
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentPhoto

object NewAttachmentsUiMapper {

    /**
     * An empty input gives an empty state list.
     */
    operator fun invoke(attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>): SnapshotStateList<UiCommentAttachment> =
        attachments
            .map {
                // A null or empty filePath yields a photo, as in NewAttachmentsDomainMapper.
                if (it.filePath.isNullOrEmpty())
                    // The photo item holds only the uri, while the file item uses filePath rather
                    // than uri as its path, together with name, MIME type, extension and size.
                    UiCommentPhoto(it.uri)
                else UiCommentFile(
                    name = it.fileName,
                    path = it.filePath,
                    mimeType = it.mimeType,
                    extension = it.extension,
                    size = it.size
                )
            }
            .toMutableStateList()
}
