package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.ReceiptPositionResponse

class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {

    companion object

    /**
     * The archive flag goes to setup as the "archive" pair, so this one endpoint serves both the
     * archived and the current packing list numbers.
     */
    override suspend fun getTnList(archive: Boolean): List<String> {
        val response = gkClient.get(IncomingsApi.Urls.packingListNumbers()) {
            setup(this, listOf("archive" to archive))
        }
        // A 204 response carries no body, so the non-null result cannot be produced
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<String>
        }
        return response.body<List<String>>()
    }

    /**
     * The search number goes to setup under the "number" key; no other filter is sent.
     */
    override suspend fun getNotArchivePalletsByQuery(number: String): List<ReceiptPositionResponse> {
        val response = gkClient.get(IncomingsApi.Urls.notArchivePallets()) {
            setup(this, listOf("number" to number))
        }
        // A 204 response carries no body, so the non-null result cannot be produced
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<ReceiptPositionResponse>
        }
        return response.body<List<ReceiptPositionResponse>>()
    }
}
