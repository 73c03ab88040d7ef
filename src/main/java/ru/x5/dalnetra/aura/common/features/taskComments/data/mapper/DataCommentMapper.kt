/*
 * Assembles a DataComment from a stored comment row and the attachment rows passed with it,
 * handing the author fields to DataCommentAuthorMapper and each attachment to
 * DataCommentAttachmentMapper. Attachments are mapped in the given order, with no check that they
 * belong to this comment.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.features.taskComments.data.model.DataComment

object DataCommentMapper {
    operator fun invoke(
        entity: CommentEntity,
        attachmentEntities: List<AttachmentEntity>
    ): DataComment {
        return DataComment(
            commentId = entity.id,
            parentId = entity.parentId,
            author = DataCommentAuthorMapper(entity),
            date = entity.date,
            text = entity.text,
            attachments = attachmentEntities.map { attach -> DataCommentAttachmentMapper(attach) },
            canBeEdited = entity.isEditable
        )
    }
}
