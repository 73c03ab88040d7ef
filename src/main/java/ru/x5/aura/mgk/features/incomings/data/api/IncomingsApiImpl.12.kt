package ru.x5.aura.mgk.features.incomings.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.incomings.data.api.model.CorrectedPalletPosition

internal class IncomingsApiImpl : BaseApiImpl(), IncomingsApi {
    override suspend fun createExcessPallet(receiptId: Long, number: String) {
        // The pallet number is passed to setup as a named pair, and the response body is read as
        // Unit and discarded.
        gkClient.post(IncomingsApi.Urls.excessPallets(receiptId)) {
            setup(
                this,
                listOf(
                    "number" to number
                )
            )
        }.body<Unit>()
    }

    override suspend fun saveCorrectedPalletPositions(
        receiptId: Long,
        positions: List<CorrectedPalletPosition>
    ) {
        // Positions go in the request body, so setup gets no extra pairs.
        gkClient.put(IncomingsApi.Urls.externalPositions(receiptId)) {
            setup(this, emptyList())
            setBody(positions)
        }.body<Unit>()
    }
}
