/*
 * Reads and edits the bottling dates of an unmarked alcohol shipment position through the shipment
 * API, running every call on the IO dispatcher. Reads pass each API item through two mappers in
 * turn. Every write first sends the position's new counted quantity and then changes the bottling
 * dates, as two separate sequential calls. If the quantity call throws, the date change is never
 * sent. If the second call throws, the new quantity has already been sent.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.format
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.ShipmentApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.AddShipmentPositionBottlingDateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionBottlingDateRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.UpdateShipmentPositionQuantityRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.ShipmentPositionBottlingDateMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data.DataShipmentPositionBottlingDateMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionBottlingDateRepository

@Deprecated("")
internal class ShipmentPositionBottlingDateRepositoryImpl(
    private val api: ShipmentApi
) : ShipmentPositionBottlingDateRepository {

    override suspend fun fetchBottlingDates(
        shipmentId: String,
        positionId: String
    ): List<ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate> = withContext(Dispatchers.IO) {
        // The data mapper runs first and the domain mapper converts its output into BottlingDate.
        // An empty API list yields an empty result.
        api
            .fetchShipmentPositionBottlingDates(shipmentId = shipmentId, positionId = positionId)
            .map(DataShipmentPositionBottlingDateMapper::invoke)
            .map(ShipmentPositionBottlingDateMapper::invoke)
    }

    /**
     * newQuantity is the position's total after the deletion and is sent as-is. It is not computed
     * here from the removed entries.
     */
    override suspend fun deleteBottlingDates(
        shipmentId: String,
        positionId: String,
        bottlingDateIds: List<Long>,
        newQuantity: Float
    ): Unit = withContext(Dispatchers.IO) {
        // The quantity is sent before the deletions, so a failed deletion can leave the new
        // quantity saved while the dates remain.
        api.updateShipmentPositionQuantity(
            shipmentId = shipmentId,
            positionId = positionId,
            request = UpdateShipmentPositionQuantityRequest(countedQuantity = newQuantity)
        )
        // The bottling dates are deleted whatever quantity is left, the last ones included.
        api.deleteShipmentPositionBottlingDate(
            shipmentId = shipmentId,
            positionId = positionId,
            bottlingDateIds = bottlingDateIds
        )
    }

    override suspend fun addBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate,
        newQuantity: Float,
        isExcessQuantity: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        // The counted quantity is replaced by newQuantity rather than increased by
        // bottlingDate.quantity. The caller must supply the resulting total.
        api.updateShipmentPositionQuantity(
            shipmentId = shipmentId,
            positionId = positionId,
            request = UpdateShipmentPositionQuantityRequest(countedQuantity = newQuantity)
        )
        // The safe calls mean a missing date object, or a missing inner date, sends a null date
        // instead of failing. isExcessQuantity comes from the caller, not from bottlingDate.
        api.addShipmentPositionBottlingDate(
            shipmentId = shipmentId,
            positionId = positionId,
            request = AddShipmentPositionBottlingDateRequest(
                date = bottlingDate.date?.date?.format(LocalDateTimeFormat.dd_MM_yyyy),
                quantity = bottlingDate.quantity,
                isExcessQuantity = isExcessQuantity
            )
        )
    }

    override suspend fun updateBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate,
        newQuantity: Float,
        isExcessQuantity: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        api.updateShipmentPositionQuantity(
            shipmentId = shipmentId,
            positionId = positionId,
            request = UpdateShipmentPositionQuantityRequest(countedQuantity = newQuantity)
        )
        // Same steps as addBottlingDate, but the existing entry is addressed by bottlingDate.id
        // and its date, quantity and excess flag are sent as replacements.
        api.updateShipmentPositionBottlingDate(
            shipmentId = shipmentId,
            positionId = positionId,
            bottlingDateId = bottlingDate.id,
            request = UpdateShipmentPositionBottlingDateRequest(
                date = bottlingDate.date?.date?.format(LocalDateTimeFormat.dd_MM_yyyy),
                quantity = bottlingDate.quantity,
                isExcessQuantity = isExcessQuantity
            )
        )
    }
}
