package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionBottlingDateRequest

/**
 * Shipment API implementation: suspend calls that update a position's bottling
 * date, finish a shipment and release a shipment over the HTTP client.
 */
class ShipmentApiImpl(
    private val gkClient: HttpClient,
) : ShipmentApi {

    override suspend fun updateShipmentPositionBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDateId: Long,
        request: UpdateShipmentPositionBottlingDateRequest,
    ) {
        // Ids go into the path as given, and the path keeps its trailing slash.
        gkClient.patch("api/shipments/$shipmentId/positions/$positionId/bottling-dates/$bottlingDateId/") {
            // Declares the body as JSON, so the request object passed to setBody is sent in that
            // format.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun finishShipment(shipmentId: String) {
        // body<Unit>() reads the response and discards it; callers get no payload.
        gkClient.put("api/shipments/$shipmentId/finish/").body<Unit>()
    }

    override suspend fun releaseShipment(shipmentId: String) {
        // Unlike finishShipment, the response here is not read with body<Unit>().
        gkClient.put("api/shipments/$shipmentId/release/")
    }
}
