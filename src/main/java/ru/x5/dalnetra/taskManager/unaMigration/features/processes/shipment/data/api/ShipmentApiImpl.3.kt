package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.AddShipmentPositionAlcoholStampRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionVeterinaryDatesRequest

/**
 * Ktor-based implementation of [ShipmentApi]; the position update calls send a JSON body
 * and wait for the empty response.
 */
class ShipmentApiImpl(
    private val gkClient: HttpClient,
) : ShipmentApi {

    override suspend fun updateShipmentPositionVeterinaryDates(
        shipmentId: String,
        positionId: String,
        request: UpdateShipmentPositionVeterinaryDatesRequest
    ) {
        // The path is relative, so it resolves against the client's base URL. Keep the trailing
        // slash as written: this route ends with one and the stamp route does not.
        gkClient.patch(
            urlString = "api/shipments/${shipmentId}/positions/${positionId}/update-veterinary-certificate-dates/",
            block = {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        ).body<Unit>()
    }

    override suspend fun addShipmentPositionAlcoholStamp(
        shipmentId: String,
        positionId: String,
        request: AddShipmentPositionAlcoholStampRequest
    ) {
        // Same JSON setup as above. Each call sends one request for the given position.
        gkClient.post(
            urlString = "api/shipments/${shipmentId}/positions/${positionId}/alcohol-stamps",
            block = {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        ).body<Unit>()
    }
}
