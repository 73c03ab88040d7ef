/*
 * Assembles a data-layer comment from a stored comment row and its attachment rows, handing author
 * and attachment conversion to the sibling mappers.
 */
package ru.x5.mrm.comments.data

import ru.x5.mrm.comments.data.model.DataComment
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CommentEntity

internal object DataCommentMapper : (CommentEntity, List<AttachmentEntity>) -> DataComment {
    /**
     * Attachments are mapped as given and not filtered by parent id, so the caller must pass only
     * this comment's rows; an empty list yields no attachments.
     */
    override fun invoke(entity: CommentEntity, attachmentEntities: List<AttachmentEntity>): DataComment {
        return DataComment(
            commentId = entity.id,
            parentId = entity.parentId,
            author = DataCommentAuthorMapper(entity),
            date = entity.date,
            text = entity.text,
            attachments = attachmentEntities.map(DataCommentAttachmentMapper),
            canBeEdited = entity.isEditable
        )
    }
}
