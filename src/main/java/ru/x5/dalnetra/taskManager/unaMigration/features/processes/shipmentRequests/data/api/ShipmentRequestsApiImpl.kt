/*
 * Implements the shipment-request API on top of an injected Ktor HttpClient. It covers listing,
 * creating and fetching requests, looking up recipients, defects and returnable incomings,
 * searching items, editing positions and releasing a request. Each method builds one HTTP call on
 * a relative path, which resolves against whatever base URL the client is configured with.
 * Responses are decoded into the model types through the client's content negotiation. Methods
 * share no state besides the client and impose no call order, though the per-request calls need an
 * id obtained from an earlier request listing or creation.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentDefectResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentIncomingReturnableByUCDItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRecipientResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestCreationRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestPositionCreationRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestPositionResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestPositionUpdateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestResponse
import ru.x5.mrm.gk.model.shipmentRequest.ShipmentRequestsIncomingRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestsItemSearchesItemResponse
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api.model.ShipmentRequestsItemSearchesRequest

/**
 * Holds nothing but the client, so one instance can serve concurrent coroutines as far as the
 * client itself allows.
 */
class ShipmentRequestsApiImpl(private val client: HttpClient): ShipmentRequestsApi {

    override suspend fun getShipmentRequests(released: Boolean?): List<ShipmentRequestResponse> {
        return client.get("api/shipments/requests") {
            // The parameter is added only for a non-null flag, so null sends no released key at
            // all rather than an empty value.
            released?.let {
                parameter("released", it)
            }
        }.body()
    }

    override suspend fun getShipmentRecipients(
        limit: Int,
        idOrNameContains: String?
    ): List<ShipmentRecipientResponse> {
        return client.get("api/shipments/recipients") {
            // limit is always sent, so a caller cannot request the server's own default page size.
            parameter("limit", limit)
            idOrNameContains?.let {
                parameter("idOrNameContains", it)
            }
        }.body()
    }

    override suspend fun createShipmentRequest(
        request: ShipmentRequestCreationRequest
    ): ShipmentRequestResponse {
        return client.post("api/shipments/requests") {
            // The JSON content type tells the client's serializer how to encode the creation model
            // passed to setBody.
            contentType(ContentType.Application.Json)
            setBody(request)
        }.body()
    }

    override suspend fun getShipmentRequest(
        shipmentRequestId: Long,
        expand: String?
    ): ShipmentRequestResponse {
        return client.get("api/shipments/requests/${shipmentRequestId}") {
            // Ktor's parameter() skips a null value, so a null expand is omitted just as the
            // explicit null checks above do.
            parameter("expand", expand)
        }.body()
    }

    override suspend fun getShipmentDefects(
        shipmentRequestId: Long,
        itemId: String?
    ): List<ShipmentDefectResponse> {
        return client.get("api/shipments/requests/${shipmentRequestId}/item-searches/available-defects") {
            // As with expand, a null itemId leaves the query string empty here.
            parameter("itemId", itemId)
        }.body()
    }

    override suspend fun shipmentRequestsItemSearches(
        shipmentRequestId: Long,
        body: ShipmentRequestsItemSearchesRequest
    ): List<ShipmentRequestsItemSearchesItemResponse> {
        // A POST carries the search criteria as a JSON body, and the returned list holds the
        // matched items.
        return client.post("api/shipments/requests/${shipmentRequestId}/item-searches") {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    override suspend fun getIncomingsReturnableByUCD(
        supplierId: String?,
        itemId: String?
    ): List<ShipmentIncomingReturnableByUCDItemResponse> {
        return client.get("api/suppliers/${supplierId}/incomings/returnable-by-ucd-items") {
            parameter("itemId", itemId)
        }.body()
    }

    override suspend fun shipmentRequestsIncoming(
        shipmentRequestId: Long,
        body: ShipmentRequestsIncomingRequest
    ): ShipmentRequestResponse {
        // Returns the whole updated request rather than a single position, so callers can refresh
        // their copy from this result.
        return client.post("api/shipments/requests/${shipmentRequestId}/incoming") {
            contentType(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    override suspend fun createShipmentRequestPosition(
        shipmentRequestId: Long,
        body: ShipmentRequestPositionCreationRequest
    ): ShipmentRequestPositionResponse {
        return client.post("api/shipments/requests/${shipmentRequestId}/positions") {
            contentType(ContentType.Application.Json)
            // Only this call declares an Accept header, asking explicitly for a JSON
            // representation of the created position.
            accept(ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    override suspend fun updateShipmentRequestPosition(
        shipmentRequestId: Long,
        positionId: Long,
        body: ShipmentRequestPositionUpdateRequest
    ) {
         // The response is neither read nor returned, so callers see only completion or an
         // exception raised by the client.
         client.patch("api/shipments/requests/${shipmentRequestId}/positions/${positionId}") {
             contentType(ContentType.Application.Json)
             setBody(body)
         }
    }

    override suspend fun deleteShipmentRequestPosition(
        shipmentRequestId: Long,
        positionId: Long
    ) {
        // Like the PATCH above, this returns Unit and ignores any response body.
        client.delete("api/shipments/requests/${shipmentRequestId}/positions/${positionId}") {
            contentType(ContentType.Application.Json)
        }
    }

    override suspend fun shipmentRequestRelease(shipmentRequestId: Long) {
        // The release is signalled by the PUT itself, with no request body, and the response is
        // discarded.
        client.put("api/shipments/requests/${shipmentRequestId}/release") {
            contentType(ContentType.Application.Json)
        }
    }
}
