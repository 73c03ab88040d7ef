package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPrintRequest
import ru.x5.aura.mgk.features.incomings.data.api.model.TransportViolationParametersResponse

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    companion object

    override suspend fun printDocs(receiptId: Long, request: ReceiptPrintRequest) {
        // The body is read as Unit, so the call returns only after the response arrives and its
        // content is discarded.
        return gkClient.put(urlString = IncomingsApi.Urls.reportsPrint(receiptId)) {
            setup(this, emptyList())
            setBody(request)
        }.body()
    }

    override suspend fun getTransportViolations(incomingId: Long): TransportViolationParametersResponse {
        return gkClient.get(urlString = IncomingsApi.Urls.transportViolations(incomingId)) {
            setup(this, emptyList())
        }
            .run {
                // A 204 response has no body for the non-null result
                if (status == HttpStatusCode.NoContent) {
                    // Casting null to this non-null type throws a NullPointerException, so a 204
                    // reaches the caller as an exception, not a value.
                    null as TransportViolationParametersResponse
                } else {
                    body()
                }
            }
    }

}
