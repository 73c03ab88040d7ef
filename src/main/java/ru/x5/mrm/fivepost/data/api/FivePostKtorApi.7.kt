package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.DeliveryIdentityRequest
import ru.x5.mrm.fivepost.data.api.request.DeliveryInfoRequest
import ru.x5.mrm.fivepost.data.api.response.CheckStatusResponse
import ru.x5.mrm.fivepost.data.api.response.DeliveryInfoResponse

class FivePostKtorApi(
    private val client: HttpClient,
) : FivePostApi {
    /**
     * Only the method, body and descriptor attribute are set on this builder. No URL is given, so
     * the client's configuration decides the endpoint.
     */
    override suspend fun checkStatus(request: DeliveryIdentityRequest): CheckStatusResponse =
        HttpRequestBuilder().run {
            // The FivePost request descriptor travels with the call as a request attribute
            attributes.put(
                AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                FivePostRequest.CheckStatus,
            )
            // Taking the method from the same descriptor keeps it consistent with the attached
            // attribute.
            method = FivePostRequest.CheckStatus.method
            setBody(request)
            HttpStatement(this, client).execute().body<CheckStatusResponse>()
        }

    override suspend fun getDeliveryInfo(request: DeliveryInfoRequest): DeliveryInfoResponse =
        HttpRequestBuilder().run {
            // The key is rebuilt from its name on every call. This string must match the one used
            // wherever the descriptor is read.
            attributes.put(
                AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"),
                FivePostRequest.DeliveryInfo,
            )
            method = FivePostRequest.DeliveryInfo.method
            setBody(request)
            HttpStatement(this, client).execute().body<DeliveryInfoResponse>()
        }
}
