package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.InspectionExciseStampSetResponse

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    companion object

    /**
     * A 204 ends in a NullPointerException, not an empty list, so callers must handle both an
     * empty list and that exception.
     */
    override suspend fun getReceiptExciseAlcoholSet(
        incomingId: Long,
        positionId: String,
    ): List<InspectionExciseStampSetResponse> {
        val response = gkClient.get(IncomingsApi.Urls.alcoholSets(incomingId, positionId)) {
            setup(this, emptyList())
        }
        // A 204 response carries no body for the non-null result type.
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.InspectionExciseStampSetResponse>")
        }
        return response.body()
    }

    override suspend fun clearExternalPositionExiceAlcoholStamps(incomingId: Long, positionId: String) {
        // Reading the body as Unit discards any response content; the call returns only once the
        // response has arrived.
        gkClient.delete(IncomingsApi.Urls.alcoholStamps(incomingId, positionId)) {
            setup(this, emptyList())
        }.body<Unit>()
    }
}
