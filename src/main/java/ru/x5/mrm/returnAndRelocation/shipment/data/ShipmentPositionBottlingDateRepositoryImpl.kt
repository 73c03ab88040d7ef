/*
 * Moves shipment-position bottling-date reads and writes onto Dispatchers.IO and forwards them to
 * ShipmentApi. Every write makes two calls in order. It first sends the caller's new counted
 * quantity for the position, then adds, updates or deletes bottling dates, so a failure in the
 * second call leaves the quantity already changed. Reads map each API item through
 * DataShipmentPositionBottlingDateMapper. Dates go out as strings in the DD_MM_YYYY pattern, and a
 * null date is sent as null.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.returnAndRelocation.shipment.data.api.ShipmentApi
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.AddShipmentPositionBottlingDateRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.UpdateShipmentPositionBottlingDateRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.UpdateShipmentPositionQuantityRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionBottlingDate
import ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper.DataShipmentPositionBottlingDateMapper

/**
 * Keeps no state besides api, and each method passes its arguments straight to the API calls.
 */
class ShipmentPositionBottlingDateRepositoryImpl(
    private val api: ShipmentApi
) : ShipmentPositionBottlingDateRepository {

    override suspend fun fetchBottlingDates(
        shipmentId: String,
        positionId: String
    ): List<DataShipmentPositionBottlingDate> {
        // The request and the mapping both run on the IO dispatcher. The labelled return makes the
        // mapped list the result of withContext, which the function then returns.
        return withContext(Dispatchers.IO) {
            return@withContext api.fetchShipmentPositionBottlingDates(
                shipmentId = shipmentId,
                positionId = positionId
            ).map(DataShipmentPositionBottlingDateMapper)
        }
    }

    /**
     * newQuantity is used as given and is written before any date is removed. An empty
     * bottlingDateIds list still sends the quantity update and is still passed to the delete call.
     */
    override suspend fun deleteBottlingDates(
        shipmentId: String,
        positionId: String,
        bottlingDateIds: List<Long>,
        newQuantity: Float
    ) {
        withContext(Dispatchers.IO) {
            api.updateShipmentPositionQuantity(
                shipmentId = shipmentId,
                positionId = positionId,
                request = UpdateShipmentPositionQuantityRequest(
                    countedQuantity = newQuantity
                )
            )
            // The listed bottling dates are deleted whatever quantity is left, the last ones
            // included.
            api.deleteShipmentPositionBottlingDate(
                shipmentId = shipmentId,
                positionId = positionId,
                bottlingDateIds = bottlingDateIds
            )
        }
    }

    /**
     * Only the date and quantity of bottlingDate go into the request, with isExcessQuantity passed
     * through as is. bottlingDate.id is not used when adding.
     */
    override suspend fun addBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDate: DataShipmentPositionBottlingDate,
        newQuantity: Float,
        isExcessQuantity: Boolean
    ) {
        withContext(Dispatchers.IO) {
            api.updateShipmentPositionQuantity(
                shipmentId = shipmentId,
                positionId = positionId,
                request = UpdateShipmentPositionQuantityRequest(
                    countedQuantity = newQuantity
                )
            )
            api.addShipmentPositionBottlingDate(
                shipmentId = shipmentId,
                positionId = positionId,
                request = AddShipmentPositionBottlingDateRequest(
                    date = bottlingDate.date?.format(DateTimePattern.DD_MM_YYYY),
                    quantity = bottlingDate.quantity,
                    isExcessQuantity = isExcessQuantity
                )
            )
        }
    }

    override suspend fun updateBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDate: DataShipmentPositionBottlingDate,
        newQuantity: Float,
        isExcessQuantity: Boolean
    ) {
        withContext(Dispatchers.IO) {
            // As when adding, the quantity is written first, so the bottling-date update runs only
            // after the quantity call returns without throwing.
            api.updateShipmentPositionQuantity(
                shipmentId = shipmentId,
                positionId = positionId,
                request = UpdateShipmentPositionQuantityRequest(
                   countedQuantity = newQuantity
                )
            )
            // bottlingDate.id is sent as bottlingDateId.
            api.updateShipmentPositionBottlingDate(
                shipmentId = shipmentId,
                positionId = positionId,
                bottlingDateId = bottlingDate.id,
                request = UpdateShipmentPositionBottlingDateRequest(
                    date = bottlingDate.date?.format(DateTimePattern.DD_MM_YYYY),
                    quantity = bottlingDate.quantity,
                    isExcessQuantity = isExcessQuantity
                )
            )
        }
    }
}
