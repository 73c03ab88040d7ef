package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import ru.x5.aura.mgk.common.data.api.BaseApiImpl

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {
    
    override suspend fun clearShipmentPositionCises(
        shipmentId: Long,
        positionId: Long
    ) {
        val url = GoodsReturnApi.Urls.shipmentPositionCises(shipmentId, positionId)
        // No query parameters are sent, so no single cis is named.
        val queries = emptyList<Pair<String, Any?>>()

        // DELETE on the Gk client; the response body is read as Unit
        return gkClient.delete(url) { setup(this, queries) }.body<Unit>()
    }

    override suspend fun clearShipmentPositionCis(
        shipmentId: Long,
        positionId: Long,
        cis: String,
        deletePackConfirmed: Boolean?
    ) {
        // This uses shipmentsRequestPositionCises, a different URL builder from
        // clearShipmentPositionCises.
        val url = GoodsReturnApi.Urls.shipmentsRequestPositionCises(shipmentId, positionId)
        // The deletePackConfirmed value is sent under the query key deleteBlockConfirmed and may
        // be null.
        val queries = listOf<Pair<String, Any?>>("cis" to cis, "deleteBlockConfirmed" to deletePackConfirmed)

        // DELETE on the Gk client; the response body is read as Unit
        return gkClient.delete(url) { setup(this, queries) }.body<Unit>()
    }
}
