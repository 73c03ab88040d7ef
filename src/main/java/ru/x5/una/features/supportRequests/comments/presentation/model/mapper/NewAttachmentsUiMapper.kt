package ru.x5.una.features.supportRequests.comments.presentation.model.mapper

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.comments.common.ui.model.UiCommentAttachment
import ru.x5.una.features.comments.common.ui.model.UiCommentFile
import ru.x5.una.features.comments.common.ui.model.UiCommentPhoto

object NewAttachmentsUiMapper :
    Function1<List<AttachmentFileInfo.InternalAttachmentFileInfo>, SnapshotStateList<UiCommentAttachment>> {
    override fun invoke(attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>): SnapshotStateList<UiCommentAttachment> {
        return attachments.map {
                // Only a null filePath makes a photo here. An empty filePath becomes a file, while
                // NewAttachmentsDomainMapper treats it as a photo.
                if (it.filePath == null) UiCommentPhoto(it.uri)
                else UiCommentFile(
                    it.filename, it.filePath, it.mimeType, it.extension, it.size
                )
            }.toMutableStateList()
    }
}
