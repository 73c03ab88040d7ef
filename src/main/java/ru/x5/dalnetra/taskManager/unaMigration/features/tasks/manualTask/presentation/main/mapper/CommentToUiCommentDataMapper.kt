package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.presentation.main.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.aura.common.features.attachment.presentation.UiAttachmentItemData
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment
import ru.x5.dalnetra.aura.common.features.taskComments.presentation.comment.model.UiCommentData

/**
 * Maps a domain comment to the UI model. Ownership is an exact, case-sensitive match between the
 * comment's employeeUserName and the given username.
 */
object CommentToUiCommentDataMapper {
    operator fun invoke(
        comment: Comment,
        username: String,
    ): UiCommentData = UiCommentData(
        id = comment.id,
        author = UiCommentData.Author(
            photoUrl = comment.employeePhotoUrl,
            userName = comment.employeeName,
            userLogin = comment.employeeUserName,
            firstName = comment.employeeFirstName,
            secondName = comment.employeeLastName,
        ),
        date = comment.date,
        text = comment.text,
        photos = comment.photos,
        attachments = comment.attachments.map {
            // Keeps the raw MIME string in type and also derives the attachment category from that
            // same string.
            UiAttachmentItemData(
                id = it.id,
                name = it.name,
                path = it.path,
                url = it.url,
                type = it.type,
                typeOfAttachment = AttachmentType.defineByMimeType(it.type)
            )
        },
        isEditable = comment.isEditable,
        isOwnerCurrentUser = comment.employeeUserName == username
    )
}
