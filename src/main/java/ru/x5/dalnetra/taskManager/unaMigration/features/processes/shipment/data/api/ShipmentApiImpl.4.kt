package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.AddShipmentPositionCisRequest

/**
 * Implements ShipmentApi with HTTP calls through a Ktor client.
 */
class ShipmentApiImpl(
    private val gkClient: HttpClient,
) : ShipmentApi {

    override suspend fun addShipmentPositionCis(
        shipmentId: String,
        positionId: String,
        request: AddShipmentPositionCisRequest,
    ) {
        // The path is relative, so it resolves against a base URL configured on gkClient. Reading
        // the body as Unit completes the call and discards any payload.
        gkClient
            .post("api/shipments/$shipmentId/positions/$positionId/cises") {
                // Marks the request as JSON so the client serializes request as JSON.
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            .body<Unit>()
    }

    override suspend fun deleteShipmentPositionAlcoholStamp(
        shipmentId: String,
        positionId: String,
        alcoholStamp: String,
    ) {
        // Uses the same relative path and drops the response body, as in addShipmentPositionCis.
        gkClient
            .delete(
                "api/shipments/$shipmentId/positions/$positionId/alcohol-stamps/$alcoholStamp"
            )
            .body<Unit>()
    }
}
