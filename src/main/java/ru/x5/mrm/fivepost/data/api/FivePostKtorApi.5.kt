package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.response.ShipmentInfoResponse
import ru.x5.mrm.fivepost.data.api.response.ShipmentMessageResponse

class FivePostKtorApi(
    private val client: HttpClient,
) : FivePostApi {

    /**
     * Only storeName goes in the body; accessCode travels solely inside the request stored in the
     * attributes.
     */
    override suspend fun getShipmentInfo(storeName: String, accessCode: String): ShipmentInfoResponse {
        val request: FivePostRequest = FivePostRequest.ShipmentInfo(storeName, accessCode)
        return HttpStatement(
            builder = HttpRequestBuilder()
                .also {
                    // Attribute keys match by name, so this string must stay identical wherever
                    // the request is read back.
                    it.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                    it.method = request.method
                }
                .also { it.setBody(storeName) },
            client = client,
        ).execute().body()
    }

    override suspend fun getShipmentMessage(messageCode: String): ShipmentMessageResponse {
        // No body is set; messageCode travels only inside the attributed request.
        val request: FivePostRequest = FivePostRequest.ShipmentMessage(messageCode)
        return HttpStatement(
            builder = HttpRequestBuilder()
                .also {
                    it.attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
                    it.method = request.method
                },
            client = client,
        ).execute().body()
    }

}
