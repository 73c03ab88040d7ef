/*
 * Declares suspending operations that list, add, update and delete bottling-date entries of one
 * position in a shipment, each addressed by shipment and position ids.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentPositionBottlingDate

interface ShipmentPositionBottlingDateRepository {

    suspend fun fetchBottlingDates(
        shipmentId: String,
        positionId: String
    ): List<DataShipmentPositionBottlingDate>

    /**
     * Add and update both pass the position's new quantity and an excess-quantity flag alongside
     * the entry.
     */
    suspend fun addBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDate: DataShipmentPositionBottlingDate,
        newQuantity: Float,
        isExcessQuantity: Boolean
    )

    suspend fun updateBottlingDate(
        shipmentId: String,
        positionId: String,
        bottlingDate: DataShipmentPositionBottlingDate,
        newQuantity: Float,
        isExcessQuantity: Boolean
    )

    /**
     * Deletes several entries by id in one call, with the resulting quantity but no excess flag.
     */
    suspend fun deleteBottlingDates(
        shipmentId: String,
        positionId: String,
        bottlingDateIds: List<Long>,
        newQuantity: Float
    )
}
