package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.IncomingsAlcoholPositionBoxResponse

/**
 * Incoming endpoints for alcohol position boxes, with paths built by IncomingsApi.Urls.
 */
class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    companion object

    override suspend fun clearExternalPositionBoxExiceStamps(
        incomingId: Long,
        positionId: String,
        boxId: Long,
    ) {
        val response = gkClient.delete(IncomingsApi.Urls.alcoholBoxStamp(incomingId, positionId, boxId)) {
            setup(this, emptyList())
        }
        // Reads the body as Unit so the delete response is consumed before returning.
        response.body<Unit>()
    }

    override suspend fun getReceiptExcisePositionBoxes(
        incomingId: Long,
        positionId: String,
    ): List<IncomingsAlcoholPositionBoxResponse> {
        val response = gkClient.get(IncomingsApi.Urls.alcoholBoxes(incomingId, positionId)) {
            setup(this, emptyList())
        }
        // A 204 response has no list to return and fails the non-null cast
        if (response.status == HttpStatusCode.NoContent) {
            @Suppress("CAST_NEVER_SUCCEEDS")
            return null as List<IncomingsAlcoholPositionBoxResponse>
        }
        // Any status other than 204 is deserialized into the box list.
        return response.body()
    }

}
