package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoUpdateRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoUpdateResponse
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat

// Requests that read and update reclamation information over the GK client.
class ReclamationsApiImpl : BaseApiImpl(), ReclamationsApi {

    /**
     * Reads from the same reclamation URL that updateReclamationInfo patches, keyed by
     * reclamationId.
     */
    override suspend fun getReclamationInfo(reclamationId: Long): ReclamationInfoResponse {
        val response = gkClient.get(ReclamationsApi.Urls.reclamationInfo(reclamationId)) {
            setup(this, emptyList())
        }
        // An empty answer cannot be turned into a non-null response.
        if (response.status == HttpStatusCode.NoContent) {
            // Callers see a NullPointerException for a 204 answer rather than an empty or default
            // response.
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.ReclamationInfoResponse")
        }
        // Any other status is decoded straight into ReclamationInfoResponse.
        return response.body()
    }

    /**
     * Sends only the changed fields via PATCH and decodes the answer into
     * ReclamationInfoUpdateResponse.
     */
    override suspend fun updateReclamationInfo(
        reclamationId: Long,
        request: ReclamationInfoUpdateRequest
    ): ReclamationInfoUpdateResponse =

        gkClient.patch(

            ReclamationsApi.Urls.reclamationInfo(reclamationId)

        ) {

            setup(this, emptyList())

            // The body is set after setup so it travels with the configured request.
            setBody(request)

        }.body()

    private fun formatDateTime(dateTime: LocalDateTime) =
        dateTime.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm_ss)
}
