/*
 * Sends three kinds of request through one Ktor client, and each method runs the same steps: build
 * a FivePostRequest variant from its arguments, attach it to the call as a typed attribute, take
 * the HTTP method from that variant, and read the response body as the method's declared return
 * type. The builders set no URL or body themselves, so the attached FivePostRequest is the only
 * per-call data besides the method.
 */
package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.response.ActualBagsResponse
import ru.x5.mrm.fivepost.data.api.response.NewShelfResponse
import ru.x5.mrm.fivepost.data.api.response.ShelfResponse

class FivePostKtorApi(
    private val client: HttpClient
) : FivePostApi {

    companion object {
        // Attribute holding the current FivePostRequest of a call
        private const val ATTRIBUTE_FIVEPOST_REQUEST = "ATTRIBUTE_FIVEPOST_REQUEST"
    }

    override suspend fun getShelfList(storeName: String): List<ShelfResponse> {
        val request: FivePostRequest = FivePostRequest.ShelfList(storeName)
        // body() takes its target type from the function's return type, here List<ShelfResponse>.
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), request)
            method = request.method
        }.body()
    }

    override suspend fun changeShelf(barcode: String, shelfNo: String): NewShelfResponse {
        val request: FivePostRequest = FivePostRequest.ShelfChange(barcode, shelfNo)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), request)
            method = request.method
        }.body()
    }

    override suspend fun getPrepareBagsList(storeName: String, size: Int): ActualBagsResponse {
        // Both storeName and size travel only inside the attached PrepareBags object, not as
        // separately set query parameters.
        val request: FivePostRequest = FivePostRequest.PrepareBags(storeName, size)
        return client.request {
            attributes.put(AttributeKey<FivePostRequest>(ATTRIBUTE_FIVEPOST_REQUEST), request)
            method = request.method
        }.body()
    }

}
