/*
 * Shipments, their positions, the marks and bottling dates on those positions, and item lookups
 * are reached over HTTP through one Ktor client. Each method builds a relative path from the ids
 * it receives and sends one request. Reads decode the JSON body into response types, and writes
 * send a JSON body or none. getItemList is the one method that sends more than one request: it
 * splits the ids and calls getItems for each part at the same time. The class keeps no state
 * besides the client, and its methods can be called in any order.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import ru.x5.dalnetra.aura.common.features.products.data.api.response.GKBarcodeTypeResponse
import ru.x5.dalnetra.aura.common.features.products.data.api.response.ItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.AddShipmentPositionAlcoholStampRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.AddShipmentPositionBottlingDateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.AddShipmentPositionCisRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.CheckInternalMarkRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionBottlingDateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionQuantityRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionVeterinaryDatesRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentPositionBottlingDateResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.responce.ShipmentsResponse

/**
 * Implements ShipmentApi on top of the injected gkClient, which is the only state shared by all
 * methods.
 */
internal class ShipmentApiImpl(
    private val gkClient: HttpClient,
) : ShipmentApi {
    override suspend fun fetchShipments(isReleased: Boolean): ShipmentsResponse =
        gkClient.get("api/shipments/") {
            // Adds the flag as a query string, for example released=true, to choose between the
            // two shipment lists.
            parameter("released", isReleased)
        }.body()

    override suspend fun fetchShipment(shipmentId: String): ShipmentResponse =
        gkClient.get("api/shipments/$shipmentId/").body()

    override suspend fun fetchShipmentPositions(shipmentId: String): List<ShipmentPositionResponse> {
        return gkClient.get("api/shipments/$shipmentId/positions/").body()
    }

    /**
     * The result type is inferred from the explicit type argument of body, since the signature
     * gives none.
     */
    override suspend fun fetchShipmentPosition(shipmentId: String, positionId: String) =
        gkClient.get("api/shipments/$shipmentId/positions/$positionId/").body<ShipmentPositionResponse>()

    override suspend fun updateShipmentPositionQuantity(
        shipmentId: String,
        positionId: String,
        request: UpdateShipmentPositionQuantityRequest
    ) {
        // PATCH goes to the position's own URL, so the quantity change is applied to that position
        // record.
        gkClient.patch("api/shipments/$shipmentId/positions/$positionId/") {
            // Setting the JSON content type before setBody lets the client's content negotiation
            // serialize the request object as JSON.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun updateShipmentPositionVeterinaryDates(
        shipmentId: String,
        positionId: String,
        request: UpdateShipmentPositionVeterinaryDatesRequest
    ) {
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
        // Adds one alcohol stamp to the position; the matching single and bulk removals are below.
        gkClient.post(
            urlString = "api/shipments/${shipmentId}/positions/${positionId}/alcohol-stamps",
            block = {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
        ).body<Unit>()
    }

    override suspend fun addShipmentPositionCis(
        shipmentId: String,
        positionId: String,
        request: AddShipmentPositionCisRequest,
    ) {
        gkClient
            .post("api/shipments/$shipmentId/positions/$positionId/cises") {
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
        // The stamp value itself becomes the last path segment and identifies which stamp to
        // remove.
        gkClient
            .delete(
                "api/shipments/$shipmentId/positions/$positionId/alcohol-stamps/$alcoholStamp"
            )
            .body<Unit>()
    }

    override suspend fun deleteShipmentPositionAlcoholStamps(
        shipmentId: String,
        positionId: String
    ) {
        // Without a stamp segment, the DELETE targets the whole alcohol-stamps collection of the
        // position.
        return gkClient.delete("api/shipments/$shipmentId/positions/$positionId/alcohol-stamps")
            .body<Unit>()
    }

    override suspend fun deleteShipmentPositionCis(shipmentId: String, positionId: String, cis: String) {
        return gkClient.delete("api/shipments/$shipmentId/positions/$positionId/cises/$cis")
            .body<Unit>()
    }

    override suspend fun deleteShipmentPositionCises(
        shipmentId: String,
        positionId: String,
    ) {
        // The bulk counterpart of deleteShipmentPositionCis, aimed at the collection path with no
        // cis segment.
        gkClient.delete(
            "api/shipments/$shipmentId/positions/$positionId/cises",
        ).body<Unit>()
    }

    override suspend fun fetchShipmentPositionBottlingDates(
        shipmentId: String,
        positionId: String,
    ): List<ShipmentPositionBottlingDateResponse> = gkClient.get(
        "api/shipments/$shipmentId/positions/$positionId/bottling-dates/",
    ).body()

    override suspend fun deleteShipmentPositionBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDateIds: List<Long>,
    ) {
        // This DELETE carries a JSON body, a list of ids such as [3, 7], so several bottling dates
        // go in one call.
        gkClient.delete("api/shipments/$shipmentId/positions/$positionId/bottling-dates/") {
            contentType(ContentType.Application.Json)
            setBody(bottlingDateIds)
        }.body<Unit>()
    }

    override suspend fun addShipmentPositionBottlingDate(
        shipmentId: String,
        positionId: String,
        request: AddShipmentPositionBottlingDateRequest,
    ) {
        gkClient.post("api/shipments/$shipmentId/positions/$positionId/bottling-dates/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun updateShipmentPositionBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDateId: Long,
        request: UpdateShipmentPositionBottlingDateRequest,
    ) {
        // The bottling date id is a path segment here, so only that one record is patched.
        gkClient.patch("api/shipments/$shipmentId/positions/$positionId/bottling-dates/$bottlingDateId/") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body<Unit>()
    }

    override suspend fun finishShipment(shipmentId: String) {
        // PUT with no body; the shipment id in the path is the only input.
        gkClient.put("api/shipments/$shipmentId/finish/").body<Unit>()
    }

    override suspend fun releaseShipment(shipmentId: String) {
        gkClient.put("api/shipments/$shipmentId/release/")
    }

    override suspend fun sendVeterinaryCertificatesRequest(shipmentId: String, vehicleNumber: String) {
        gkClient.put("api/shipments/$shipmentId/veterinary-certificates/request") {
            // The vehicle number is sent as a query parameter and the request has no body.
            parameter("vehicleNumber", vehicleNumber)
        }
    }

    override suspend fun confirmEgais(shipmentId: String) {
        gkClient.put("api/shipments/$shipmentId/confirm-egais/")
    }

    override suspend fun confirmMarking(shipmentId: String) {
        gkClient.put("api/shipments/$shipmentId/confirm-marking/")
    }

    @Deprecated(message = "Use GkKtorAuthApi.barcodePlacement instead")
    override suspend fun barcodePlacement(barcode: String): GKBarcodeTypeResponse {
        // The barcode goes in the query string, and the body decodes to a GKBarcodeTypeResponse.
        return gkClient.get("api/barcode-placement") {
            parameter("barcode", barcode)
        }.body()
    }

    override suspend fun checkInternalMark(plu: String, request: CheckInternalMarkRequest) {
        // The plu is a path segment, and this URL has no shipment id, unlike the other position
        // calls.
        gkClient.post("api/shipments/positions/$plu/check-internal-marks") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    override suspend fun getItems(itemIds: List<String>, limit: Int): List<ItemResponse> {
        return gkClient.get("api/items") {
            // Each id is appended as its own itemIds parameter, for example itemIds=a&itemIds=b,
            // so the query grows with the list.
            itemIds.forEach { parameter("itemIds", it) }
            parameter("limit", limit)
        }.body()
    }

    override suspend fun getItemList(itemsIds: List<String>, limit: Int): List<ItemResponse> {
        // chunked splits the ids into pieces of at most limit. For example, 250 ids with limit 100
        // give chunks of 100, 100 and 50, so three requests go out. An empty list gives no chunks
        // and an empty result, and a limit of zero or less makes chunked throw
        // IllegalArgumentException.
        val chunkedItemIds = itemsIds.chunked(limit)
        // One parallel request per chunk of ids
        val responses = coroutineScope {
            // coroutineScope returns only after every async child has finished. If one request
            // fails, the others are cancelled and the exception leaves this method.
            chunkedItemIds.map { chunk ->
                async { getItems(chunk, limit) }
            }
        }
        // awaitAll keeps the order of the deferreds, so the flattened items follow chunk order.
        // Each getItems call still sends limit, which is never smaller than its chunk.
        return responses.awaitAll().flatten()
    }
}
