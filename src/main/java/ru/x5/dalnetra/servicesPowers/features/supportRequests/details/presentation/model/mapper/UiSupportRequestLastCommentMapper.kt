/*
 * Converts a support-request comment into the UI comment model that the shared comment view
 * displays. The single invoke entry point copies the id as a string, the text and the creation
 * time, which it passes through withLocalTimeZone. It fills author fields from an optional
 * employee. Attachments go through a private extension that runs each one through
 * AttachmentInternalUiMapper and then builds UiAttachmentItemData, returning a Compose snapshot
 * list.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.model.mapper

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentFileInfo
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.attachment.presentation.mapper.AttachmentInternalUiMapper
import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData
import ru.x5.dalnetra.platform.core.formatting.time.withLocalTimeZone
import ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.domain.model.Comment

/**
 * The object is stateless, so invoke can be called repeatedly without any setup.
 */
object UiSupportRequestLastCommentMapper {
    /**
     * Both name and username take user.username, so for a user comment the two fields always
     * match.
     */
    operator fun invoke(
        supportRequestComment: Comment,
        user: Employee?,
    ): UiCommentData {
        // Author details are filled only when the comment is from the user and a user is given.
        // Otherwise every author field stays null, while isUserComment still reflects
        // commentFromUser.
        return UiCommentData(
            id = supportRequestComment.id.toString(),
            author = UiCommentData.Author(
                photoUrl = if (supportRequestComment.commentFromUser && user != null) user.photo else null,
                name = if (supportRequestComment.commentFromUser && user != null) user.username else null,
                firstName = if (supportRequestComment.commentFromUser && user != null) user.firstName else null,
                lastName = if (supportRequestComment.commentFromUser && user != null) user.lastName else null,
                username = if (supportRequestComment.commentFromUser && user != null) user.username else null
            ),
            date = supportRequestComment.createTime.withLocalTimeZone(),
            text = supportRequestComment.text,
            attachments = supportRequestComment.attachments.mapAttachments(),
            isUserComment = supportRequestComment.commentFromUser,
        )
    }

    /**
     * Each item gets attachmentId 0 and an empty url; a missing name becomes "—", and a missing
     * path or mimeType becomes "". An empty list yields an empty SnapshotStateList.
     */
    private fun List<AttachmentFileInfo.InternalAttachmentFileInfo>.mapAttachments(): SnapshotStateList<UiAttachmentItemData> {
        return this.map { AttachmentInternalUiMapper(it) }.map {
            UiAttachmentItemData(
                attachmentId = 0,
                fileName = it.name ?: "—",
                path = it.path ?: "",
                url = "",
                mimeType = it.mimeType ?: "",
                type = it.type,
            )
        }.toMutableStateList()
    }
}
