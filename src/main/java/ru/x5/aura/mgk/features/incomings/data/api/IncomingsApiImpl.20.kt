package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    companion object

    override suspend fun getClaimableReceiptList(palletNumber: String): List<ReceiptResponse> {
        val response = gkClient.get {
            url(IncomingsApi.Urls.receiptsClaimable())
            setup(this, listOf("palletNumber" to palletNumber))
        }
        // A 204 response has no body to turn into the non-null list
        if (response.status == HttpStatusCode.NoContent) {
            // The message matches the one Kotlin raises when casting null to this list type, so
            // callers see the same failure either way.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse>")
        }
        return response.body()
    }

    override suspend fun clearExternalPositionOneExiceStamp(
        incomingId: Long,
        positionId: String,
        stamp: String
    ) {
        gkClient.delete {
            method = HttpMethod.Delete
            url(
                IncomingsApi.Urls.scannedAlcoholStamp(
                    incomingId,
                    positionId,
                    stamp
                )
            )
            // The incoming, position and stamp all travel in the path, so no extra parameters are
            // passed.
            setup(this, emptyList())
        }.body<Unit>()
    }
}
