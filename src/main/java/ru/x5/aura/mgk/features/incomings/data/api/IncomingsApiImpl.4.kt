package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.PalletPositionResponse

class IncomingsApiImpl(): BaseApiImpl(), IncomingsApi {
    companion object

    override suspend fun getInternalPalletPositionList(
        incomingId: Long,
        palletId: String?,
        barcode: String?,
    ): List<PalletPositionResponse> {
        val urlString = IncomingsApi.Urls.internalPositions(incomingId, palletId)
        // The barcode is sent under the query name "itemId"; the palletId goes into the path
        // instead.
        val queries = listOf(
            "itemId" to barcode,
        )
        val response = gkClient.get(urlString) {
            setup(this, queries)
        }
        // An empty response cannot be turned into the non-null list
        if (response.status == HttpStatusCode.NoContent) {
            // The message matches Kotlin's own null-to-non-null cast failure, so a 204 No Content
            // reply surfaces to callers as that error rather than as an empty list.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.PalletPositionResponse>")
        }
        return response.body<List<PalletPositionResponse>>()
    }
    override suspend fun getExternalPalletPositionList(
        incomingId: Long,
    ): List<PalletPositionResponse> {
        val urlString = IncomingsApi.Urls.externalPositions(incomingId)
        val response = gkClient.get(urlString) {
            // This endpoint takes no query parameters, only the path with incomingId.
            setup(this, emptyList())
        }
        // An empty response cannot be turned into the non-null list
        if (response.status == HttpStatusCode.NoContent) {
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.PalletPositionResponse>")
        }
        return response.body<List<PalletPositionResponse>>()
    }
}
