package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.DeliveryObtainCheckRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryObtainRejectRequest
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainCheckResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryObtainRejectResponse

class FivePostKtorApi(private val client: HttpClient) : FivePostApi {

    // Tags the call with its FivePostRequest, sends the body and decodes the response.
    private suspend inline fun <reified T: Any, reified B> HttpClient.executeFivePostRequest(
        request: FivePostRequest,
        body: B
    ): T = this.request {
        // The key is created on every call, so any code reading this tag must use the same key
        // name to find it.
        this.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
        method = request.method
        // B is reified so setBody gets the full body type, generics included, for serialization.
        setBody(body)
    }.body()

    override suspend fun obtainCheck(request: DeliveryObtainCheckRequest): DeliveryObtainCheckResponse =
        client.executeFivePostRequest(FivePostRequest.ObtainCheck, request)

    override suspend fun obtainReject(request: DeliveryObtainRejectRequest): DeliveryObtainRejectResponse =
        client.executeFivePostRequest(FivePostRequest.ObtainReject, request)
}
