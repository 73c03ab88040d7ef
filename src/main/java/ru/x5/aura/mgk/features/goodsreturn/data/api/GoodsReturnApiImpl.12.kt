package ru.x5.aura.mgk.features.goodsreturn.data.api

import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import ru.x5.aura.mgk.common.data.api.BaseApiImpl
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentPositionResponse
import ru.x5.aura.mgk.features.goodsreturn.data.api.model.shipments.ShipmentResponse

public class GoodsReturnApiImpl :
    BaseApiImpl(), GoodsReturnApi {

    override suspend fun getShipmentById(shipmentId: Long): ShipmentResponse {
        val response = gkClient.get(GoodsReturnApi.Urls.shipment(shipmentId)) {
            setup(emptyList())
        }
        // A 204 response has no body; casting its null result fails
        if (response.status == HttpStatusCode.NoContent) {
            return null as ShipmentResponse
        }
        // Ktor infers the body type from the declared return type, so the response is deserialized
        // straight into ShipmentResponse.
        return response.body()
    }

    override suspend fun getShipmentPositions(shipmentId: Long): List<ShipmentPositionResponse> {
        val response = gkClient.get(GoodsReturnApi.Urls.shipmentPositions(shipmentId)) {
            setup(emptyList())
        }
        // A 204 response has no body; casting its null result fails
        if (response.status == HttpStatusCode.NoContent) {
            return null as List<ShipmentPositionResponse>
        }
        // The element type comes from the declared return type, so each entry is deserialized as a
        // ShipmentPositionResponse.
        return response.body()
    }

    private companion object {

    }
}
