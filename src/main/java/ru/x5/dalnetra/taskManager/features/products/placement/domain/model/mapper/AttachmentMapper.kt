/*
 * Converts a DataAttachment into the domain Attachment, copying its id, name, url and mimeType as
 * received.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model.mapper

import ru.x5.dalnetra.aura.common.features.attachment.domain.model.AttachmentType
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.Attachment
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataAttachment

object AttachmentMapper {

    /**
     * The only derived field is type, which AttachmentType.defineByMimeType computes from the same
     * mimeType, so type and mimeType always come from one input value.
     */
    operator fun invoke(data: DataAttachment): Attachment {
        return Attachment(
            id = data.id,
            name = data.name,
            url = data.url,
            mimeType = data.mimeType,
            type = AttachmentType.defineByMimeType(data.mimeType),
        )
    }
}
