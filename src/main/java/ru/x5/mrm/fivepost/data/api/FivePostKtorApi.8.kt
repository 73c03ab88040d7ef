package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.response.CountResponse
import ru.x5.mrm.fivepost.data.api.response.StatusHistoryResponse
import ru.x5.mrm.fivepost.data.api.response.StatusTranslationResponse

/**
 * Each call sets only the HTTP method from its FivePostRequest; no URL or body is set here.
 */
class FivePostKtorApi(
    private val client: HttpClient
) : FivePostApi {

    override suspend fun getStatusHistoryByBarcode(barcode: String): StatusHistoryResponse {
        // Ktor matches attribute keys by name, so this string must stay identical in all three
        // methods and wherever the attribute is read.
        val request: FivePostRequest = FivePostRequest.History(barcode)
        return client.request {
            // The request description travels with the call as an attribute
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }.body()
    }

    override suspend fun getStatusTranslations(): List<StatusTranslationResponse> {
        val request: FivePostRequest = FivePostRequest.StatusTranslations
        // body() takes its target type from the return type, including the list element type.
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }.body()
    }

    override suspend fun getObtainParcelCount(storeName: String): CountResponse {
        val request: FivePostRequest = FivePostRequest.ObtainCount(storeName)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }.body()
    }

}
