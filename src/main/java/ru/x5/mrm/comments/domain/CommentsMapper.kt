/*
 * Converts stored comments and their attachment rows into domain Comment objects, one per entry
 * and in the same order. Each attachment row is split by MIME type: images are kept only as URL
 * strings, and everything else becomes an Attachment.
 */
package ru.x5.mrm.comments.domain

import ru.x5.mrm.comments.domain.model.Comment
import ru.x5.mrm.core.model.Attachment
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments

object CommentsMapper : (List<CommentWithAttachments>) -> List<Comment> {
    override fun invoke(commentEntities: List<CommentWithAttachments>): List<Comment> =
        commentEntities.map { commentWithAttachment ->
            val commentEntity = commentWithAttachment.commentEntity
            // Fresh lists are built for each comment, so an entry with no attachment rows gets two
            // empty lists.
            val photos = mutableListOf<String>()
            val attachments = mutableListOf<Attachment>()

            // The check is case-sensitive: "image/png" goes to photos, while "application/pdf" or
            // "Image/png" goes to attachments.
            commentWithAttachment.commentAttachmentEntity.forEach { commentAttachment ->
                if (commentAttachment.mimeType.startsWith("image"))
                    photos.add(commentAttachment.url)
                else
                    attachments.add(
                        Attachment(
                            commentAttachment.id,
                            commentAttachment.name,
                            commentAttachment.url,
                            commentAttachment.url,
                            commentAttachment.mimeType
                        )
                    )
            }

            Comment(
                commentEntity.id,
                commentEntity.employeeUserName,
                commentEntity.employeePhotoUrl,
                commentEntity.employeeName,
                commentEntity.employeeFirstName,
                commentEntity.employeeLastName,
                commentEntity.employeePosition,

                commentEntity.date,
                commentEntity.text,
                photos,
                attachments,
                commentEntity.isEditable
            )
        }
}
