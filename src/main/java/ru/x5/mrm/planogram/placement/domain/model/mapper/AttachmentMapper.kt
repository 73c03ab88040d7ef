/*
 * Turns a data-layer attachment into a domain attachment; as a function object it can be passed
 * directly to map calls.
 */
package ru.x5.mrm.planogram.placement.domain.model.mapper

import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.planogram.placement.data.model.DataAttachment
import ru.x5.mrm.planogram.placement.domain.model.Attachment

internal object AttachmentMapper : (DataAttachment) -> Attachment {
    /**
     * Only the type is derived, from mimeType; every other field is copied unchanged.
     */
    override fun invoke(data: DataAttachment): Attachment = with(data) {
        Attachment(
            id = id,
            name = name,
            url = url,
            mimeType = mimeType,
            type = AttachmentType.defineByMimeType(mimeType)
        )
    }
}
