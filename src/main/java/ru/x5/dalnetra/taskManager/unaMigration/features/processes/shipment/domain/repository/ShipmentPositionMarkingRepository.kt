/*
 * Declares suspend operations that classify scanned codes and attach or detach marking codes on a
 * shipment position. Each binding kind has a single bind, a single unbind and an unbind-all call.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.InternalMarkState

@Deprecated("")
interface ShipmentPositionMarkingRepository {
    /**
     * Called on a raw scan to learn its BarcodeType, which tells the caller which bind call fits.
     */
    suspend fun getBarcodeType(barcode: String): BarcodeType
    suspend fun checkInternalMark(plu: String, internalMarkValue: String): InternalMarkState
    suspend fun bindCis(shipmentId: String, positionId: String, cis: String)
    suspend fun unbindCis(shipmentId: String, positionId: String, cis: String)
    /**
     * Clears every bound code for the position at once, with no list of values needed.
     */
    suspend fun unbindAllCises(shipmentId: String, positionId: String)
    suspend fun bindAlcoholStamp(shipmentId: String, positionId: String, stamp: String)
    suspend fun unbindAlcoholStamp(shipmentId: String, positionId: String, stamp: String)
    suspend fun unbindAllAlcoholStamps(shipmentId: String, positionId: String)
}
