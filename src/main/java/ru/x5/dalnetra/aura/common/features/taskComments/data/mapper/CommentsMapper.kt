/*
 * Converts stored comments with their attachment rows into domain Comment objects, one per input
 * element and in the same order. Each row's attachments are split by MIME type into the photos
 * list or the Attachment list. The author, text, date and edit fields are copied straight from the
 * comment entity.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.wrapper.CommentWithAttachments
import ru.x5.dalnetra.aura.common.features.attachment.domain.model.Attachment
import ru.x5.dalnetra.aura.common.features.taskComments.domain.repository.model.Comment

object CommentsMapper {
    operator fun invoke(commentEntities: List<CommentWithAttachments>): List<Comment> {
        // An empty input gives an empty list, and a comment without attachment rows gets empty
        // photos and attachments.
        return commentEntities.map { commentWithAttachment ->
            val commentEntity = commentWithAttachment.commentEntity
            // Fresh lists are made for each comment, so one comment's files never reach the next.
            val photoUrl: MutableList<String> = mutableListOf()
            val attachments: MutableList<Attachment> = mutableListOf()

            // Images go to the photo list, everything else is kept as a file attachment
            commentWithAttachment.commentAttachmentEntity.forEach { attachmentEntity ->
                if (attachmentEntity.mimeType.startsWith("image")) {
                    // The test is a case-sensitive prefix match. "image/png" lands here as a bare
                    // url, with its id, name and type dropped, while "IMAGE/PNG" or
                    // "application/pdf" becomes an Attachment.
                    photoUrl.add(attachmentEntity.url)
                } else {
                    // path is set to the server URL as well, so both hold the same value.
                    attachments.add(
                        Attachment(
                            id = attachmentEntity.id,
                            name = attachmentEntity.name,
                            url = attachmentEntity.url,
                            path = attachmentEntity.url,
                            type = attachmentEntity.mimeType
                        )
                    )
                }
            }

            // employeeName holds the full author name as received.
            Comment(
                id = commentEntity.id,
                employeeUserName = commentEntity.employeeUserName,
                employeePhotoUrl = commentEntity.employeePhotoUrl,
                employeePosition = commentEntity.employeePosition,
                date = commentEntity.date,
                text = commentEntity.text,
                photos = photoUrl,
                attachments = attachments,
                isEditable = commentEntity.isEditable,
                employeeFirstName = commentEntity.employeeFirstName,
                employeeLastName = commentEntity.employeeLastName,
                employeeName = commentEntity.employeeName
            )
        }
    }
}
