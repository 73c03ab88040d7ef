package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.model.mapper

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentAttachment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentFile
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentPhoto

object NewAttachmentsUiMapper {

    /**
     * Keeps input order and returns a state list, so Compose can observe later additions and
     * removals.
     */
    operator fun invoke(attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>): SnapshotStateList<UiCommentAttachment> =
        attachments
            .map {
                // Only a null filePath yields a photo. Unlike NewAttachmentsDomainMapper, an empty
                // filePath still yields a file item.
                if (it.filePath == null)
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
