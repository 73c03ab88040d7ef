package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete

class ShipmentApiImpl(
    private val gkClient: HttpClient,
) : ShipmentApi {

    override suspend fun deleteShipmentPositionAlcoholStamps(
        shipmentId: String,
        positionId: String
    ) {
        // The path is relative, so gkClient must supply the base URL; body<Unit>() reads and drops
        // the response.
        return gkClient.delete("api/shipments/$shipmentId/positions/$positionId/alcohol-stamps")
            .body<Unit>()
    }

    override suspend fun deleteShipmentPositionCis(shipmentId: String, positionId: String, cis: String) {
        // cis is placed into the path as given, so it must form one path segment.
        return gkClient.delete("api/shipments/$shipmentId/positions/$positionId/cises/$cis")
            .body<Unit>()
    }
}
