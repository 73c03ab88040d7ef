package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.delete
import ru.x5.aura.mgk.common.data.api.BaseApiImpl

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    override suspend fun clearShipmentPositionAlcoholStamps(shipmentId: Long, positionId: Long) {
        // The return type is Unit, so body() only consumes the response.
        return gkClient.delete(
            GoodsReturnApi.Urls.shipmentPositionAlcoholStamps(shipmentId, positionId)) {
            setup(emptyList())
        }.body()
    }

    override suspend fun clearShipmentPositionAlcoholStamp(
        shipmentId: Long, positionId: Long, alcoholStamp: String
    ) {
        // Same request as above, but alcoholStamp is passed to the URL builder to target a single
        // stamp.
        return gkClient.delete(
            GoodsReturnApi.Urls.shipmentPositionAlcoholStamp(
                shipmentId, positionId, alcoholStamp
            )
        ) {
            setup(emptyList())
        }.body()
    }

}
