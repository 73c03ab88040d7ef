package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.StartNewInventoryRequest
import ru.x5.mrm.fivepost.data.api.response.InventoryManualReasonResponse
import ru.x5.mrm.fivepost.data.api.response.InventoryResponse

class FivePostKtorApi(
    private val client: HttpClient,
) : FivePostApi {

    override suspend fun startInventory(startNewInventoryRequest: StartNewInventoryRequest): InventoryResponse {
        val httpResponse = client.sendPostFivePostRequest(
            fpRequest = FivePostRequest.InventoryNew
        ) {
            setBody(startNewInventoryRequest)
        }
        return httpResponse.body()
    }

    override suspend fun cancelInventory(inventoryId: String) {
        // The response is discarded.
        client.sendPostFivePostRequest(
            fpRequest = FivePostRequest.InventoryCancel(
                inventoryId = inventoryId
            )
        )
    }

    /**
     * Returns the raw HttpResponse so the caller decides how to read its status and body.
     */
    override suspend fun scanParcelForInventory(inventoryId: String, scanId: String): HttpResponse {
        val response = client.sendPostFivePostRequest(
            fpRequest = FivePostRequest.InventoryScanParcel(
                inventoryId = inventoryId,
                scanId = scanId
            )
        )
        return response
    }

    override suspend fun getInventoryManualReasons(): List<InventoryManualReasonResponse> {
        val response = client.sendGetFivePostRequest(
            fpRequest = FivePostRequest.InventoryManualReason,
        )
        return response.body()
    }

    // The HTTP method is taken from the FivePostRequest itself; the request is stored
    // as an attribute so that plugins can read it.
    private suspend fun HttpClient.sendGetFivePostRequest(
        fpRequest: FivePostRequest,
        block: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse = this
        .request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fpRequest)
            // The method comes from fpRequest, not from this helper's name, so a POST-type request
            // sent here still goes as POST. block runs after this and may override it.
            method = fpRequest.method
            block()
        }

    private suspend fun HttpClient.sendPostFivePostRequest(
        fpRequest: FivePostRequest,
        block: HttpRequestBuilder.() -> Unit = {},
    ): HttpResponse = this
        .request {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fpRequest)
            // Same as the GET helper: fpRequest.method decides the verb, and block runs last so it
            // can change the method or set a body.
            method = fpRequest.method
            block()
        }
}
