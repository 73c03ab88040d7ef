/*
 * Unbinds one alcohol stamp from a single position of a shipment by forwarding the shipment id,
 * position id and stamp, in that order, to the marking repository.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionMarkingRepository

class UnbindAlcoholStampUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(
        shipmentId: String,
        positionId: String,
        stamp: String
    ) = repository.unbindAlcoholStamp(shipmentId, positionId, stamp)
}
