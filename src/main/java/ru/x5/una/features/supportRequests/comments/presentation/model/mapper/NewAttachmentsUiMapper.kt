/*
 * Builds the Compose state list of UI attachments for picked attachments, one per input and in
 * order. Each entry becomes a photo or a file depending on whether its filePath is null or empty.
 */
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
                // A null or empty filePath makes a photo here, as in
                // NewAttachmentsDomainMapper.
                if (it.filePath.isNullOrEmpty()) UiCommentPhoto(it.uri)
                else UiCommentFile(
                    it.filename, it.filePath, it.mimeType, it.extension, it.size
                )
            }.toMutableStateList()
    }
}
