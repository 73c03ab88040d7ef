/*
 * Converts an attachment type response into ReclamationAttachmentType by copying its code and name
 * unchanged, with no defaults or checks.
 */
package ru.x5.aura.mgk.features.incomings.data.mapper

import ru.x5.aura.mgk.common.data.mapper.Mapper
import ru.x5.aura.mgk.features.incomings.data.api.model.reclamation.AttachmentTypeResponse
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAttachmentType

class AttachmentTypeMapper : Mapper<AttachmentTypeResponse, ReclamationAttachmentType> {

    /**
     * Stateless, so one instance can serve any number of calls.
     */
    override fun map(t: AttachmentTypeResponse): ReclamationAttachmentType {
        return ReclamationAttachmentType(
            code = t.code,
            name = t.name
        )
    }
}
