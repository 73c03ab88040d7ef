/*
 * Copies a stored attachment entity field by field into the domain attachment model, keeping the
 * entity's id along with its name, url and MIME type.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.data.mapper

import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.taskManager.features.products.placement.domain.model.DataAttachment

object DataAttachmentMapper {
    operator fun invoke(response: AttachmentEntity): DataAttachment {
        return DataAttachment(
            id = response.id,
            name = response.name,
            url = response.url,
            mimeType = response.mimeType
        )
    }
}
