/*
 * Declares the suspend contract for shipment work: reading shipments, their positions and bottling
 * dates; changing a position's quantity, alcohol stamps, bottling dates, CIS codes and veterinary
 * dates; moving a shipment on through release, finish, marking and EGAIS confirmation; and looking
 * up items by id. Every member suspends, so callers must run them from a coroutine. Methods that
 * only change server state return Unit, so success is signalled by returning normally.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api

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
 * The empty message gives users no replacement hint, but each reference to this interface still
 * raises a deprecation warning.
 */
@Deprecated("")
internal interface ShipmentApi {
    suspend fun fetchShipment(shipmentId: String): ShipmentResponse

    suspend fun fetchShipmentPositions(shipmentId: String): List<ShipmentPositionResponse>

    suspend fun fetchShipmentPosition(
        shipmentId: String,
        positionId: String,
    ): ShipmentPositionResponse

    /**
     * With no argument the call asks for shipments with isReleased set to false, so callers
     * wanting released shipments must pass true explicitly.
     */
    suspend fun fetchShipments(
        isReleased: Boolean = false,
    ): ShipmentsResponse

    suspend fun barcodePlacement(
        barcode: String,
    ): GKBarcodeTypeResponse

    suspend fun releaseShipment(
        shipmentId: String,
    )

    suspend fun finishShipment(
        shipmentId: String,
    )

    suspend fun updateShipmentPositionQuantity(
        shipmentId: String,
        positionId: String,
        request: UpdateShipmentPositionQuantityRequest,
    )

    suspend fun addShipmentPositionAlcoholStamp(
        shipmentId: String,
        positionId: String,
        request: AddShipmentPositionAlcoholStampRequest,
    )

    suspend fun addShipmentPositionBottlingDate(
        shipmentId: String,
        positionId: String,
        request: AddShipmentPositionBottlingDateRequest,
    )

    /**
     * Unlike the add call, this one addresses an existing bottling-date entry by its numeric id,
     * the same Long type used by the delete call below.
     */
    suspend fun updateShipmentPositionBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDateId: Long,
        request: UpdateShipmentPositionBottlingDateRequest,
    )

    /**
     * Takes a list so several bottling-date entries of one position can be removed in a single
     * call.
     */
    suspend fun deleteShipmentPositionBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDateIds: List<Long>,
    )

    suspend fun addShipmentPositionCis(
        shipmentId: String,
        positionId: String,
        request: AddShipmentPositionCisRequest,
    )

    suspend fun confirmMarking(
        shipmentId: String,
    )

    suspend fun updateShipmentPositionVeterinaryDates(
        shipmentId: String,
        positionId: String,
        request: UpdateShipmentPositionVeterinaryDatesRequest,
    )

    suspend fun sendVeterinaryCertificatesRequest(
        shipmentId: String,
        vehicleNumber: String,
    )

    suspend fun confirmEgais(shipmentId: String)

    suspend fun fetchShipmentPositionBottlingDates(
        shipmentId: String,
        positionId: String,
    ): List<ShipmentPositionBottlingDateResponse>

    /**
     * Removes the one CIS code given, while deleteShipmentPositionCises below takes no code and
     * targets the position's CIS codes as a whole.
     */
    suspend fun deleteShipmentPositionCis(
        shipmentId: String,
        positionId: String,
        cis: String,
    )

    suspend fun deleteShipmentPositionCises(
        shipmentId: String,
        positionId: String,
    )

    /**
     * Mirrors the CIS pair: this removes one stamp by value, and the plural variant below takes no
     * stamp argument.
     */
    suspend fun deleteShipmentPositionAlcoholStamp(
        shipmentId: String,
        positionId: String,
        alcoholStamp: String,
    )

    suspend fun deleteShipmentPositionAlcoholStamps(
        shipmentId: String,
        positionId: String,
    )

    suspend fun checkInternalMark(
        plu: String,
        request: CheckInternalMarkRequest,
    )

    /**
     * Limit defaults to 50 here, whereas getItems below has no default and needs an explicit
     * limit.
     */
    suspend fun getItemList(itemsIds: List<String>, limit: Int = 50): List<ItemResponse>

    /**
     * itemChunkRequests calls this on ShipmentApiImpl once per chunk inside async, so several
     * calls with disjoint id lists may run at the same time.
     */
    suspend fun getItems(itemIds: List<String>, limit: Int): List<ItemResponse>
}
