/*
 * Declares the suspending calls for one support request: a plain string fetch, its detailed
 * response, its attachment list, and posting a complaint. Every call except fetch is keyed by the
 * request's Long id.
 */
package ru.x5.una.features.supportRequests.detailed.data.datasource

import ru.x5.una.features.supportRequests.detailed.data.model.AttachmentResponse
import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestComplaintRequest
import ru.x5.una.features.supportRequests.detailed.data.model.SupportRequestDetailedResponse

interface SupportRequestDetailedApi {

    suspend fun fetch(): String

    suspend fun fetchDetailed(
        supportRequestId: Long
    ): SupportRequestDetailedResponse

    suspend fun fetchAttachmentList(
        supportRequestId: Long
    ): List<AttachmentResponse>

    /**
     * Returns Unit, so finishing without an exception is the only success signal.
     */
    suspend fun sendSupportRequestComplaint(
        supportRequestId: Long,
        request: SupportRequestComplaintRequest
    )
}
