/*
 * Converts a domain comment plus the optional current user into the comment card shown as a
 * request's last comment. The owner's photo and name come from the passed user profile, not from
 * the comment itself. The timestamp is shifted to local time. Attachments are rebuilt into a
 * Compose snapshot state list, which Compose can observe for later changes.
 */
package ru.x5.una.features.supportRequests.detailed.presentation.model.mappers

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.core.ktx.withLocalTimeZone
import ru.x5.una.features.attachments.common.domain.model.AttachmentFileInfo
import ru.x5.una.features.attachments.common.ui.model.UiAttachmentFile
import ru.x5.una.features.comments.common.ui.model.UiCommentData
import ru.x5.una.features.employees.common.domain.model.Employee
import ru.x5.una.features.supportRequests.comments.domain.model.Comment

object UiSupportRequestLastCommentMapper :
    (Comment, Employee?) -> UiCommentData {
    /**
     * Photo and names are filled only when commentFromUser is true; a null user also leaves them
     * null. createTime is shifted to the local time zone.
     */
    override fun invoke(
        supportRequestComment: Comment,
        user: Employee?
    ): UiCommentData =
        UiCommentData(
            id = supportRequestComment.id,
            dateTime = supportRequestComment.createTime.withLocalTimeZone(),
            text = supportRequestComment.text,
            attachments = mapAttachments(supportRequestComment.attachments),
            commentOwnerPhotoUrl = if (supportRequestComment.commentFromUser) user?.photo else null,
            commentOwnerFirstName = if (supportRequestComment.commentFromUser) user?.firstName else null,
            commentOwnerLastName = if (supportRequestComment.commentFromUser) user?.lastName else null,
        )


    /**
     * Copies the same five fields as UiAttachmentFileMapper but gathers them into a mutable
     * snapshot list; an empty attachment list yields an empty state list.
     */
    private fun mapAttachments(attachments: List<AttachmentFileInfo.InternalAttachmentFileInfo>): SnapshotStateList<UiAttachmentFile> {
        return attachments.map {
            UiAttachmentFile(
                name = it.filename,
                path = it.filePath,
                mimeType = it.mimeType,
                extension = it.extension,
                size = it.size
            )
        }.toMutableStateList()
    }
}
