/*
 * Declares the suspending calls that the shipment-requests data layer makes: listing and fetching
 * requests, looking up recipients, defects and incomings returnable by UCD, creating requests,
 * adding, updating and deleting their positions, releasing a request, posting an incoming body and
 * searching items within a request. Operations on one request take its id as a Long, and writes
 * send typed request bodies.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.api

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
 * ShipmentRequestsApiImpl implements this and the data module binds it, so every call must run
 * inside a coroutine.
 */
interface ShipmentRequestsApi {
    /**
     * released defaults to null, so callers may call this with no argument at all.
     */
    suspend fun getShipmentRequests(released: Boolean? = null): List<ShipmentRequestResponse>

    /**
     * limit must always be given, while the id-or-name search text may be null.
     */
    suspend fun getShipmentRecipients(limit: Int, idOrNameContains: String?): List<ShipmentRecipientResponse>

    suspend fun getIncomingsReturnableByUCD(supplierId: String?, itemId: String?): List<ShipmentIncomingReturnableByUCDItemResponse>

    /**
     * Defects are scoped to one shipment request, and itemId may be null.
     */
    suspend fun getShipmentDefects(shipmentRequestId: Long, itemId: String?): List<ShipmentDefectResponse>

    suspend fun createShipmentRequest(request: ShipmentRequestCreationRequest): ShipmentRequestResponse

    /**
     * Returns the same response model as creation and the incoming call, with expand passed as an
     * optional string.
     */
    suspend fun getShipmentRequest(shipmentRequestId: Long, expand: String?): ShipmentRequestResponse

    /**
     * Returns no value, so a caller gets no model back after deleting a position.
     */
    suspend fun deleteShipmentRequestPosition(shipmentRequestId: Long, positionId: Long)

    /**
     * Unlike position creation below, an update returns no position model.
     */
    suspend fun updateShipmentRequestPosition(
        shipmentRequestId: Long,
        positionId: Long,
        body: ShipmentRequestPositionUpdateRequest
    )

    suspend fun createShipmentRequestPosition(
        shipmentRequestId: Long,
        body: ShipmentRequestPositionCreationRequest
    ): ShipmentRequestPositionResponse

    /**
     * Takes only the request id and returns no value.
     */
    suspend fun shipmentRequestRelease(shipmentRequestId: Long)

    /**
     * Returns the whole shipment request response rather than a single position.
     */
    suspend fun shipmentRequestsIncoming(
        shipmentRequestId: Long,
        body: ShipmentRequestsIncomingRequest
    ): ShipmentRequestResponse

    /**
     * Returns a list of item results for the given request, built from the search body.
     */
    suspend fun shipmentRequestsItemSearches(
        shipmentRequestId: Long,
        body: ShipmentRequestsItemSearchesRequest
    ): List<ShipmentRequestsItemSearchesItemResponse>
}
