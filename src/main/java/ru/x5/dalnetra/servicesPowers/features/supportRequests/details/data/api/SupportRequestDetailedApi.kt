/*
 * Declares the backend calls for one support request: loading its details, listing its attachments
 * and sending a complaint, each keyed by the request's numeric id.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api

import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.AttachmentResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestComplaintRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestDetailedResponse

internal interface SupportRequestDetailedApi {
    suspend fun fetchDetailed(supportRequestId: Long): SupportRequestDetailedResponse
    suspend fun fetchAttachmentList(supportRequestId: Long): List<AttachmentResponse>
    /**
     * Has no result value, so returning normally is the only sign that the complaint was sent.
     */
    suspend fun sendSupportRequestComplaint(
        supportRequestId: Long,
        request: SupportRequestComplaintRequest
    )
}
