package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.patch
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionQuantityRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentPositionResponse

internal class ShipmentApiImpl(
    private val gkClient: HttpClient
) : ShipmentApi {

    /**
     * The path ends in a slash, and the PATCH below uses the same path, so change both together.
     */
    override suspend fun fetchShipmentPosition(shipmentId: String, positionId: String) =
        gkClient.get("api/shipments/$shipmentId/positions/$positionId/").body<ShipmentPositionResponse>()

    override suspend fun updateShipmentPositionQuantity(
        shipmentId: String,
        positionId: String,
        request: UpdateShipmentPositionQuantityRequest
    ) {
        gkClient.patch("api/shipments/$shipmentId/positions/$positionId/") {
            // The JSON content type lets content negotiation choose a serializer for the request
            // object.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<Unit>()
    }
}
