package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.PackingListRequest

// Suspending PATCH calls that send the packing list and nullify a markable position;
// both read an empty (Unit) response body.
class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    override suspend fun packingList(
        receiptId: Long,
        request: PackingListRequest?,
    ) {
        return gkClient.patch(
            IncomingsApi.Urls.packingList(
                receiptId = receiptId,
            ),
        ) {
            this.method = HttpMethod.Patch
            // Shared request setup, with no query parameters for this endpoint.
            setup(
                builder = this,
                queries = listOf(),
            )
            // When request is null no body is set, so the PATCH is sent with an empty body rather
            // than a serialized null.
            request?.let { setBody(request) }

        }.body<Unit>()
    }

    override suspend fun nullifyMarkablePosition(
        incomingId: Long,
        positionId: String,
    ) {
        // Reading the body as Unit discards its content; the call returns only after the response
        // arrives.
        gkClient.patch(
            IncomingsApi.Urls.nullifyMarkable(
                incomingId = incomingId,
                positionId = positionId,
            ),
        ) {
            this.method = HttpMethod.Patch
            setup(
                builder = this,
                queries = listOf(),
            )

        }.body<Unit>()
    }
}
