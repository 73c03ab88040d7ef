/*
 * Declares one suspending upload call for attachments, with the same signature as createAttachment
 * in CreateSupportAppealApi.
 */
package ru.x5.una.features.supportRequests.creation.data.api

import ru.x5.una.features.supportRequests.creation.data.api.model.CreateAttachmentRequest
import ru.x5.una.features.supportRequests.creation.data.api.model.CreateAttachmentResponse

interface CreateSupportAttachmentApi {

    suspend fun createAttachment(request: CreateAttachmentRequest): CreateAttachmentResponse

}
