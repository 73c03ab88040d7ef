/*
 * Converts an attachment response into the domain ReclamationAttachment, copying its fields one to
 * one.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentResponse
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachment

class AttachmentMapper : Mapper<AttachmentResponse, ReclamationAttachment> {

    override fun map(t: AttachmentResponse): ReclamationAttachment {
        // A missing filename becomes an empty string, so the domain model never holds a null name.
        // Every other field passes through unchanged.
        return ReclamationAttachment(
            id = t.id,
            reclamationId = t.reclamationId,
            typeCode = t.attachmentTypeCode,
            filename = t.filename.orEmpty(),
            size = t.size
        )
    }
}
