/*
 * Declares suspend read and write operations on the bottling dates of one position within one
 * shipment. Every write also passes the position's new total quantity, so the dates and the total
 * change together.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentPosition

@Deprecated("")
interface ShipmentPositionBottlingDateRepository {
    suspend fun fetchBottlingDates(shipmentId: String, positionId: String): List<ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate>
    /**
     * isExcessQuantity goes with the new total so the receiver can tell when the added date pushes
     * the count past its expected amount.
     */
    suspend fun addBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate,
        newQuantity: Float,
        isExcessQuantity: Boolean
    )

    /**
     * Removes several dates at once by their Long ids and passes the position total that results
     * after removal.
     */
    suspend fun deleteBottlingDates(
        shipmentId: String,
        positionId: String,
        bottlingDateIds: List<Long>,
        newQuantity: Float
    )

    suspend fun updateBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDate: ShipmentPosition.UnmarkedAlcoholPosition.BottlingDate,
        newQuantity: Float,
        isExcessQuantity: Boolean
    )
}
