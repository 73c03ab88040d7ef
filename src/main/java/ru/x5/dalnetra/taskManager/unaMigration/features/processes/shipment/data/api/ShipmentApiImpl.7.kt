package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.AddShipmentPositionBottlingDateRequest

class ShipmentApiImpl(
    private val gkClient: HttpClient,
): ShipmentApi {

    override suspend fun deleteShipmentPositionBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDateIds: List<Long>,
    ) {
        // The ids travel in the DELETE request body rather than the path, so the whole list is
        // removed in one call.
        gkClient.delete("api/shipments/$shipmentId/positions/$positionId/bottling-dates/") {
            // Declaring JSON makes content negotiation serialize the list as a JSON array.
            contentType(ContentType.Application.Json)
            setBody(bottlingDateIds)
        }.body<Unit>()
    }

    override suspend fun addShipmentPositionBottlingDate(
        shipmentId: String,
        positionId: String,
        request: AddShipmentPositionBottlingDateRequest,
    ) {
        // Same path as the delete call; only the HTTP method and body type differ.
        gkClient.post("api/shipments/$shipmentId/positions/$positionId/bottling-dates/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<Unit>()
    }
}
