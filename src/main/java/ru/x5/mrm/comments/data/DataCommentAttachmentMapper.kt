/*
 * Converts a stored attachment row into the data-layer attachment model, copying id, name, url and
 * MIME type unchanged; as a function object it can be passed straight to map.
 */
package ru.x5.mrm.comments.data

import ru.x5.mrm.comments.data.model.DataCommentAttachment
import ru.x5.mrm.database.entities.AttachmentEntity

internal object DataCommentAttachmentMapper : (AttachmentEntity) -> DataCommentAttachment {
    override fun invoke(entity: AttachmentEntity): DataCommentAttachment {
        return DataCommentAttachment(
            id = entity.id,
            name = entity.name,
            url = entity.url,
            mimeType = entity.mimeType,
        )
    }
}
