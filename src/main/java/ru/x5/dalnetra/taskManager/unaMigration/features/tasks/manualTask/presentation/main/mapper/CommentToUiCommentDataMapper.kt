/*
 * Turns a domain comment into the UI comment model. Author details, date, text, photos and
 * editability are copied straight across, and each attachment becomes a UI attachment item. The
 * only value that depends on the viewer is whether the comment is the current user's, so the
 * caller must pass that user's username along with the comment.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData

object CommentToUiCommentDataMapper {
    /**
     * isUserComment is true only when employeeUserName exactly equals the given username, and the
     * comparison is case-sensitive: "ivanov" against "Ivanov" gives false.
     */
    operator fun invoke(
        comment: Comment,
        username: String,
    ): UiCommentData = UiCommentData(
        id = comment.id,
        author = UiCommentData.Author(
            photoUrl = comment.employeePhotoUrl,
            name = comment.employeeName,
            username = comment.employeeUserName,
            firstName = comment.employeeFirstName,
            lastName = comment.employeeLastName,
        ),
        date = comment.date,
        text = comment.text,
        photos = comment.photos,
        attachments = comment.attachments.map {
            // Keeps the raw MIME string in mimeType and also derives the attachment category from that
            // same string.
            UiAttachmentItemData(
                attachmentId = it.id,
                fileName = it.name,
                path = it.path,
                url = it.url,
                mimeType = it.type,
                type = AttachmentType.defineByMimeType(it.type)
            )
        },
        isEditable = comment.isEditable,
        isUserComment = comment.employeeUserName == username
    )
}
