/*
 * Calls the incomings HTTP endpoints through the inherited gkClient: one deletes an excess pallet
 * from a receipt, and the other fetches a receipt, rejecting a 204 reply before reading its body.
 */
package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode

import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse

internal class IncomingsApiImpl(

) : BaseApiImpl(), IncomingsApi {

    companion object {
    }

    override suspend fun deleteExcessPallet(receiptId: Long, palletId: String): Unit {
        // The reply body is read as Unit, so nothing from it is returned to the caller.
        return gkClient.delete(Urls.excessPalletsById(receiptId, palletId)) {
            setup(emptyList())
        }.body()
    }

    override suspend fun getReceiptById(receiptId: Long): ReceiptResponse {
        val response = gkClient.get(Urls.receipt(receiptId)) {
            setup(emptyList())
        }

        // An empty response cannot be turned into a non-null receipt
        if (response.status == HttpStatusCode.NoContent) {
            // Callers get a NullPointerException instead of a body-reading error when the server
            // answers 204.
            throw NullPointerException("null cannot be cast to non-null type ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptResponse")
        }

        return response.body()
    }
}
