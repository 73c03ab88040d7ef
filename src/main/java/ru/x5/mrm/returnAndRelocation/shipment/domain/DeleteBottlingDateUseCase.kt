/*
 * Deletes the listed bottling date records from a shipment position and gives the repository the
 * position's new quantity in the same call.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionBottlingDateRepository

class DeleteBottlingDateUseCase(private val repository: ShipmentPositionBottlingDateRepository) {
    suspend operator fun invoke(
        shipmentId: String, positionId: String,
        bottlingDateIds: List<Long>, newQuantity: Float
    ) {
        repository.deleteBottlingDates(shipmentId, positionId, bottlingDateIds, newQuantity)
    }
}
