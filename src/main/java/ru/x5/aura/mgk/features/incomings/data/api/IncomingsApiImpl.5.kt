package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptReleaseResponse
import ru.x5.aura.mgk.features.incomings.data.api.model.ReleaseWithPasswordRequest

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    override suspend fun saveReceiptPosition(
        receiptId: Long,
        positions: List<ReceiptPositionResponse>
    ) {
        val client = gkClient
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Put
            url(IncomingsApi.Urls.pallets(receiptId))
            setup(this, emptyList())
            setBody(positions)
            // Set again after setup so the request goes out as PUT even if setup changed the
            // method.
            method = HttpMethod.Put
        }
        val response = HttpStatement(builder, client).execute()
        // The return type is Unit, so the response body is read as Unit and its content is
        // dropped.
        return response.call.body()
    }

    override suspend fun releaseReceipt(
        receiptId: Long,
        request: ReleaseWithPasswordRequest
    ): ReceiptReleaseResponse {
        val client = gkClient
        val builder = HttpRequestBuilder().apply {
            method = HttpMethod.Put
            url(IncomingsApi.Urls.release(receiptId))
            setup(this, emptyList())
            setBody(request)
            method = HttpMethod.Put
        }
        val response = HttpStatement(builder, client).execute()
        // Decodes the response body into ReceiptReleaseResponse; a body that does not match that
        // type fails here.
        return response.call.body()
    }
}
