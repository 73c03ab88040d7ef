package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentPositionBottlingDateResponse

class ShipmentApiImpl(
    private val gkClient: HttpClient,
) : ShipmentApi {

    override suspend fun deleteShipmentPositionCises(
        shipmentId: String,
        positionId: String,
    ) {
        // Reading the body as Unit waits for the response to finish and throws its content away,
        // as the delete returns nothing.
        gkClient.delete(
            "api/shipments/$shipmentId/positions/$positionId/cises",
        ).body<Unit>()
    }

    /**
     * The trailing slash is part of the requested path.
     */
    override suspend fun fetchShipmentPositionBottlingDates(
        shipmentId: String,
        positionId: String,
    ): List<ShipmentPositionBottlingDateResponse> = gkClient.get(
        "api/shipments/$shipmentId/positions/$positionId/bottling-dates/",
    ).body()

}
