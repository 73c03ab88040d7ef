/*
 * Copies a stored attachment row's id, name, url and mimeType field for field into a
 * DataCommentAttachment; the row's parentId is not carried over.
 */
package ru.x5.dalnetra.aura.common.features.taskComments.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.features.taskComments.data.model.DataCommentAttachment

object DataCommentAttachmentMapper {
    operator fun invoke(entity: AttachmentEntity): DataCommentAttachment {
        return DataCommentAttachment(
            id = entity.id,
            name = entity.name,
            url = entity.url,
            mimeType = entity.mimeType
        )
    }
}
