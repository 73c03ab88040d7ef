/*
 * Wraps the five-post bag-receiving endpoints for a store on top of a shared HttpClient. Each
 * method picks a FivePostRequest variant, sends it through the fivePostRequest extension and
 * decodes the reply with Ktor's body into its own response type. The class keeps no state beyond
 * the client, so the calls need no particular order.
 */
package ru.x5.dalnetra.features.fivePost.receiveBags.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.setBody

import ru.x5.dalnetra.aura.common.network.fivePost.request.FivePostRequest
import ru.x5.dalnetra.aura.common.network.fivePost.request.fivePostRequest
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.request.AcceptBagRequest
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.AcceptBagResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.BagLostResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.CheckBagLostResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.PointInfoResponse
import ru.x5.dalnetra.features.fivePost.receiveBags.data.api.response.WaitingReceiptBagsResponse

class ReceiveBagsApiImpl(
    private val client: HttpClient
) : ReceiveBagsApi {

    /**
     * storeId and size go straight into the BagWaitingReceipt variant.
     */
    override suspend fun getBagsWaitingForReceipt(storeId: String, size: Int) =
        client.fivePostRequest(FivePostRequest.BagWaitingReceipt(storeId, size)).body<WaitingReceiptBagsResponse>()

    /**
     * BagAccept takes no arguments, so every accept detail travels in the body set inside the
     * builder lambda. This is the only call here that sends a body.
     */
    override suspend fun acceptBag(request: AcceptBagRequest) =
        client.fivePostRequest(FivePostRequest.BagAccept) { setBody(request) }.body<AcceptBagResponse>()

    /**
     * This and bagLost take the same barcode but map to different request variants and response
     * types.
     */
    override suspend fun checkBagLost(bagBarcode: String) =
        client.fivePostRequest(FivePostRequest.BagLostCheck(bagBarcode)).body<CheckBagLostResponse>()

    override suspend fun bagLost(bagBarcode: String) =
        client.fivePostRequest(FivePostRequest.BagLost(bagBarcode)).body<BagLostResponse>()

    /**
     * If the reply cannot be decoded into PointInfoResponse, body throws instead of returning a
     * value, as in the other methods.
     */
    override suspend fun getPointInfo(storeId: String) =
        client.fivePostRequest(FivePostRequest.PointInfo(storeId)).body<PointInfoResponse>()
}
