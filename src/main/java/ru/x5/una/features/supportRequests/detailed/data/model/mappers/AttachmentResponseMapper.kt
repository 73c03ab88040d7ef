/*
 * Converts an attachment response into domain attachment info by copying its id, file name and
 * solution flag unchanged.
 */
package ru.x5.una.features.supportRequests.detailed.data.model.mappers

import ru.x5.una.features.supportRequests.detailed.data.model.AttachmentResponse
import ru.x5.una.features.supportRequests.detailed.domain.model.SupportRequestAttachmentInfo

/**
 * Declared as a function type, so the object can be called like a function or passed straight to
 * map.
 */
internal object AttachmentResponseMapper : (AttachmentResponse) -> SupportRequestAttachmentInfo {
    override fun invoke(attachmentResponse: AttachmentResponse): SupportRequestAttachmentInfo {
        return SupportRequestAttachmentInfo(
            id = attachmentResponse.id,
            fileName = attachmentResponse.fileName,
            isSolution = attachmentResponse.isSolution
        )
    }
}
