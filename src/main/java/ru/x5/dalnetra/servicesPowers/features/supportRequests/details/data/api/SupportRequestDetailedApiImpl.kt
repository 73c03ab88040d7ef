/*
 * Implements the support request calls with a Ktor client under /api/support-appeals/{id}. Both
 * reads take the body as a wrapper whose value holds JSON text, then decode that text again with
 * the injected Json into the model. The complaint call posts the request and ignores the reply.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.AttachmentResponse
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestComplaintRequest
import ru.x5.dalnetra.servicesPowers.features.supportRequests.details.data.api.model.SupportRequestDetailedResponse

internal class SupportRequestDetailedApiImpl(
    private val privateBackendHttpClient: HttpClient,
    private val json: Json
) : SupportRequestDetailedApi {
    /**
     * This is a two-step decode: Ktor reads the wrapper, then json parses its value string, so a
     * malformed inner string fails here and not in Ktor.
     */
    override suspend fun fetchDetailed(supportRequestId: Long): SupportRequestDetailedResponse =
        privateBackendHttpClient.get("/api/support-appeals/$supportRequestId/")
            .body<SupportRequestResponseWrapper>()
            .value
            .let { json.decodeFromString(SupportRequestDetailedResponse.serializer(), it) }

    /**
     * This takes the same wrapper path as fetchDetailed, but the inner string must be a JSON
     * array, and an empty array gives an empty list.
     */
    override suspend fun fetchAttachmentList(supportRequestId: Long): List<AttachmentResponse> =
        privateBackendHttpClient.get("/api/support-appeals/$supportRequestId/attachments/")
            .body<SupportRequestResponseWrapper>()
            .value
            .let { json.decodeFromString(ListSerializer(AttachmentResponse.serializer()), it) }

    override suspend fun sendSupportRequestComplaint(
        supportRequestId: Long,
        request: SupportRequestComplaintRequest
    ) {
        // The response is never read, so any body it returns is dropped.
        privateBackendHttpClient
            .post("/api/support-appeals/$supportRequestId/return-to-work/") {
                setBody(request)
            }
    }

}
