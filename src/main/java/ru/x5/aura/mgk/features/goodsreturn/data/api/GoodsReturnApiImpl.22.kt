package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.UpdateShipmentPositionBottlingDateRequest

internal class GoodsReturnApiImpl internal constructor() : BaseApiImpl(), GoodsReturnApi {

    // Sends a bottling date for one shipment position and reads the empty response.
    override suspend fun addShipmentPositionBottlingDate(
        shipmentId: Long,
        positionId: Long,
        body: UpdateShipmentPositionBottlingDateRequest?,
    ) {
        val urlString = GoodsReturnApi.Urls.shipmentPositionBottlingDates(
            shipmentId = shipmentId,
            positionId = positionId,
        )
        // This endpoint takes no query parameters, so setup gets an empty list.
        val queries = emptyList<Pair<String, Any?>>()
        // The response is read as Unit, so the call returns once the response arrives.
        return gkClient.post(urlString) {
            setup(queries)
            // A null body is skipped, so the POST goes out with no payload.
            if (body != null) {
                setBody(body)
            }
        }.body()
    }
}
