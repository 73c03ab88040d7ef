/*
 * Declares one suspend call that sends an attachment creation request and returns the server's
 * response for it.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.api

import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateAttachmentRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.data.model.CreateAttachmentResponse

internal interface CreateSupportAttachmentApi {
    suspend fun createAttachment(request: CreateAttachmentRequest): CreateAttachmentResponse
}
