package ru.x5.mrm.fivepost.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.util.AttributeKey
import ru.x5.mrm.fivepost.data.api.request.ManualReasonRequest
import ru.x5.mrm.fivepost.data.api.response.PointInfoResponse

class FivePostKtorApi(
    private val client: HttpClient
) : FivePostApi {

    /**
     * Each method builds its request the same way. The attribute key name must stay identical in
     * all three, since they share the one descriptor slot.
     */
    override suspend fun closeInventory(inventoryId: String, force: Boolean) {
        val request: FivePostRequest = FivePostRequest.InventoryClose(inventoryId, force)
        val builder = HttpRequestBuilder().apply {
            // Attach the request descriptor and use its HTTP method
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }
        HttpStatement(builder, client).execute()
    }

    override suspend fun setManualReason(request: ManualReasonRequest) {
        val fivePostRequest: FivePostRequest = FivePostRequest.InventorySetManualReason
        val builder = HttpRequestBuilder().apply {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), fivePostRequest)
            method = fivePostRequest.method
            // The reason data travels only in the body here, because the descriptor object carries
            // no parameters.
            setBody(request)
        }
        HttpStatement(builder, client).execute()
    }

    override suspend fun getPointInfo(storeId: String): PointInfoResponse {
        val request: FivePostRequest = FivePostRequest.PointInfo(storeId)
        val builder = HttpRequestBuilder().apply {
            attributes.put(AttributeKey<FivePostRequest>("ATTRIBUTE_FIVEPOST_REQUEST"), request)
            method = request.method
        }
        // body() converts the response into PointInfoResponse, so a conversion failure is thrown
        // from this call.
        return HttpStatement(builder, client).execute().body()
    }

}
