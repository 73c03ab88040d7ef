package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsCountResponse
import ru.x5.mrm.fivepost.data.api.response.WaitingReceiptBagsResponse

/**
 * Ktor-based client for the FivePost API.
 */
internal class FivePostKtorApi(
    private val client: HttpClient
) : FivePostApi {

    override suspend fun getBagsWaitingForReceiptCount(storeId: String): WaitingReceiptBagsCountResponse {
        val request: FivePostRequest = FivePostRequest.BagWaitingReceiptCount(storeId)
        // A fresh builder per call keeps one request's attribute from reaching another call.
        val builder = HttpRequestBuilder()
        // The request itself travels in the attributes so client plugins can build the call from it
        builder.attributes.put(
            AttributeKey<FivePostRequest>(
                "ATTRIBUTE_FIVEPOST_REQUEST",
                TypeInfo(FivePostRequest::class, typeOf<FivePostRequest>())
            ),
            request
        )
        // Only the method is set here; the builder has no URL, so the endpoint comes from the
        // attached request.
        builder.method = request.method
        // body() reads the response as the declared return type, WaitingReceiptBagsCountResponse.
        return HttpStatement(builder, client).execute().body()
    }

    override suspend fun getBagsWaitingForReceipt(storeId: String, size: Int): WaitingReceiptBagsResponse {
        val request: FivePostRequest = FivePostRequest.BagWaitingReceipt(storeId, size)
        val builder = HttpRequestBuilder()
        // The request itself travels in the attributes so client plugins can build the call from it
        builder.attributes.put(
            AttributeKey<FivePostRequest>(
                "ATTRIBUTE_FIVEPOST_REQUEST",
                TypeInfo(FivePostRequest::class, typeOf<FivePostRequest>())
            ),
            request
        )
        // As above, the address comes from the attached request.
        builder.method = request.method
        // The body type is inferred from the return type.
        return HttpStatement(builder, client).execute().body()
    }

}
