package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.PositionBottlingDateResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentCisRequest

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    private companion object {
    }

    override suspend fun markCisPosition(
        shipmentId: Long,
        positionId: Long,
        request: ShipmentCisRequest
    ) {
        // The response body is read as Unit, so nothing is decoded from it; the call returns only
        // once the reply has arrived.
        gkClient.post(GoodsReturnApi.Urls.shipmentPositionCises(shipmentId, positionId)) {
            setup(emptyList())
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun getShipmentPositionBottlingDates(
        shipmentId: Long,
        positionId: Long
    ): List<PositionBottlingDateResponse> = gkClient.get(
        GoodsReturnApi.Urls.shipmentPositionBottlingDates(shipmentId, positionId)
    ) {
        // body() takes its target type from the declared return type, so the reply is decoded as a
        // list of bottling dates.
        setup(emptyList())
    }.body()
}
