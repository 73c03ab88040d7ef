package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPrintRequest

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    override suspend fun printShipment(shipmentId: Long, request: ShipmentPrintRequest) {
        // The response body is read as Unit and discarded, so this returns only after the server
        // has answered.
        return gkClient.post(GoodsReturnApi.Urls.shipmentPrint(shipmentId)) {
            setup(this, emptyList())
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun finishShipment(shipmentId: Long) {
        // No request body is sent; the shipment id in the URL is the only input.
        return gkClient.put(GoodsReturnApi.Urls.shipmentFinish(shipmentId)) {
            setup(this, emptyList())
        }.body<Unit>()
    }
}
