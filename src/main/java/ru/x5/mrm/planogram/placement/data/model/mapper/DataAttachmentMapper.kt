/*
 * Maps a stored AttachmentEntity to a DataAttachment field by field. The entity's id carries over
 * unchanged, and no value is converted or defaulted.
 */
package ru.x5.mrm.planogram.placement.data.model.mapper

import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.planogram.placement.data.model.DataAttachment

internal object DataAttachmentMapper : (AttachmentEntity) -> DataAttachment {

    override fun invoke(response: AttachmentEntity) = DataAttachment(
        id = response.id,
        name = response.name,
        url = response.url,
        mimeType = response.mimeType,
    )
}
