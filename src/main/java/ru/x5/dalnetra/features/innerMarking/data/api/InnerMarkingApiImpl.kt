/*
 * Implements the inner-marking contract over a Ktor HttpClient, with each method making exactly
 * one request to a relative path under api/intmark. The two GET methods deserialize the response
 * body with body() into the declared list type.
 */
package ru.x5.dalnetra.features.innerMarking.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.dalnetra.features.innerMarking.data.model.AddInnerMarkRequest
import ru.x5.dalnetra.features.innerMarking.data.model.InnerMarkReceiptPositionResponse
import ru.x5.dalnetra.features.innerMarking.data.model.InnerMarkReceiptResponse

@Deprecated(message = "")
class InnerMarkingApiImpl(private val backendPrivateClient: HttpClient) : InnerMarkingApi {
    override suspend fun fetchInnerMarkReceipts(): List<InnerMarkReceiptResponse> {
        return backendPrivateClient.get("api/intmark/rcpts-list").body()
    }

    override suspend fun fetchInnerMarkReceiptPositions(documentNumber: String): List<InnerMarkReceiptPositionResponse> {
        // The document number is placed into the URL as the last path segment.
        return backendPrivateClient.get("api/intmark/position-list/$documentNumber").body()
    }

    override suspend fun addInnerMark(request: AddInnerMarkRequest) {
        // The response is never read, so the call returns Unit once the request completes; setBody
        // hands the request object to the client to encode.
        backendPrivateClient.post("api/intmark/send-reg-mark") {
            setBody(request)
        }
    }

}
