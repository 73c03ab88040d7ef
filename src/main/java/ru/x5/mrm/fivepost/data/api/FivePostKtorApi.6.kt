package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.ShipmentConfirmRequest
import ru.x5.mrm.fivepost.data.api.request.ShipmentVerificationRequest
import ru.x5.mrm.fivepost.data.api.response.ShipmentVerificationResponse

// Each call stores its FivePost request descriptor in the request attributes,
// takes the HTTP method from it and sends the body as JSON through the shared client.
class FivePostKtorApi(private val client: HttpClient) : FivePostApi {

    override suspend fun verifyShipment(
        request: ShipmentVerificationRequest
    ): ShipmentVerificationResponse {
        val fivePostRequest: FivePostRequest = FivePostRequest.ShipmentVerify
        return client.request {
            // The key name string is repeated in both calls and must stay identical, because
            // anything reading this attribute looks it up by that same key.
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            // The method comes from the descriptor, so the HTTP verb and the stored attribute
            // always describe the same endpoint.
            method = fivePostRequest.method
            setBody(request)
        }.body()
    }

    /**
     * No response body is read here; only the request itself is awaited.
     */
    override suspend fun confirmShipment(request: ShipmentConfirmRequest) {
        val fivePostRequest: FivePostRequest = FivePostRequest.ShipmentConfirm
        client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            setBody(request)
        }
    }
}
