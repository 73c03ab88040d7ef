package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentResetErrorsResultResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionDatesRequest

class GoodsReturnApiImpl : BaseApiImpl(), GoodsReturnApi {

    override suspend fun updatePositionVeterinaryDates(
        shipmentId: Long,
        positionId: Long,
        body: UpdateShipmentPositionDatesRequest
    ) {
        // The response body is read as Unit, so only completion of the request matters; nothing
        // from the payload is returned.
        return gkClient.patch(GoodsReturnApi.Urls.shipmentPositionVeterinaryDates(shipmentId, positionId)) {
            setup(emptyList())
            setBody(body)
        }.body()
    }

    override suspend fun resetShipmentErrors(shipmentId: Long): ShipmentResetErrorsResultResponse {
        // Unlike the date update, this result is parsed into ShipmentResetErrorsResultResponse for
        // the caller.
        return gkClient.put(GoodsReturnApi.Urls.shipmentResetErrors(shipmentId)) {
            setup(emptyList())
        }.body()
    }
}
