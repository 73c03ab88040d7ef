/*
 * Copies an attachment's id, file name and solution flag from the API response into the domain
 * attachment info without any conversion.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.mappers

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.AttachmentResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.domain.model.SupportRequestAttachmentInfo

object AttachmentResponseMapper {
    /**
     * This invoke is not marked operator, so callers must write
     * AttachmentResponseMapper.invoke(response) rather than AttachmentResponseMapper(response).
     */
    fun invoke(attachmentResponse: AttachmentResponse): SupportRequestAttachmentInfo {
        with(attachmentResponse) {
            return SupportRequestAttachmentInfo(
                id = id,
                fileName = fileName,
                isSolution = isSolution
            )
        }
    }
}
