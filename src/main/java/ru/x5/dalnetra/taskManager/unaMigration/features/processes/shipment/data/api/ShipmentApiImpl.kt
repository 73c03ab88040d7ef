package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentsResponse

/**
 * Paths hold no host, so the server address comes from how gkClient is set up.
 */
internal class ShipmentApiImpl(
    private val gkClient: HttpClient,
) : ShipmentApi {
    override suspend fun fetchShipments(isReleased: Boolean): ShipmentsResponse =
        gkClient.get("api/shipments/") {
            // Sent as the query string released=true or released=false.
            parameter("released", isReleased)
        }.body()

    override suspend fun fetchShipment(shipmentId: String): ShipmentResponse =
        gkClient.get("api/shipments/$shipmentId/").body()

    override suspend fun fetchShipmentPositions(shipmentId: String): List<ShipmentPositionResponse> {
        // The reified body() keeps the element type, so the array decodes into
        // ShipmentPositionResponse items.
        return gkClient.get("api/shipments/$shipmentId/positions/").body()
    }

}
