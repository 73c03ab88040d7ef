package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    companion object

    override suspend fun getReceiptPositionList(receiptId: Long,barcode: String?, ): List<ReceiptPositionResponse> {
        val response = gkClient.get(IncomingsApi.Urls.pallets(receiptId)) {
            setup(
                this,
                listOf("itemId" to barcode)
            )
        }
        // A 204 response has no body and fails like a null list
        if (response.status == HttpStatusCode.NoContent) {
            // A 204 never yields an empty list here. Callers get this exception instead, so code
            // expecting "no positions" must catch it rather than test for emptiness.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse>")
        }
        // Every status other than 204 goes on to decoding the body as a list.
        return response.body()
    }

    /**
     * getIncomingsPalletsForAdditionInReclamation — это список паллет приемки по штрихкоду через GET запрос,
     * запрос отличается параметром expand=autoAdditionOfItemsAllowed
     **/
    override suspend fun getIncomingsPalletsForAdditionInReclamation(receiptId: Long,barcode: String?, ): List<ReceiptPositionResponse> {
        val response = gkClient.get(IncomingsApi.Urls.pallets(receiptId)) {
            setup(
                this,
                listOf("itemId" to barcode, "expand" to "autoAdditionOfItemsAllowed")
            )
        }
        // A 204 response has no body and fails like a null list
        if (response.status == HttpStatusCode.NoContent) {
            // Matches getReceiptPositionList so that both requests to this endpoint report a 204
            // the same way.
            throw NullPointerException("null cannot be cast to non-null type kotlin.collections.List<ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse>")
        }
        return response.body()
    }
}
