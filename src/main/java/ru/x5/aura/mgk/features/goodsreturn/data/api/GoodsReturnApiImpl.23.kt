package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionBottlingDateRequest

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    // Sends a PATCH to the shipment position bottling date URL and reads back an empty response.
    override suspend fun updateShipmentPositionBottlingDate(
        shipmentId: Long,
        positionId: Long,
        bottlingDateId: Long,
        body: UpdateShipmentPositionBottlingDateRequest,
    ) {
        // The function returns Unit, so body() is read as Unit and callers get no response
        // payload.
        return gkClient.request(
            urlString = GoodsReturnApi.Urls.shipmentPositionBottlingDate(
                shipmentId,
                positionId,
                bottlingDateId,
            )
        ) {
            method = HttpMethod.Patch
            setup(this, listOf())
            setBody(body)
            // Assigned last in the block, so the request goes out as PATCH whatever setup or
            // setBody may have set.
            method = HttpMethod.Patch
        }.body()
    }

}
