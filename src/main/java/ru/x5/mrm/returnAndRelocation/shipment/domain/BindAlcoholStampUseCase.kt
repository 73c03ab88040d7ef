/*
 * Binds an alcohol stamp string to a shipment position by passing the shipment id, position id and
 * stamp to the marking repository unchanged.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionMarkingRepository

class BindAlcoholStampUseCase(private val repository: ShipmentPositionMarkingRepository) {
    suspend operator fun invoke(shipmentId: String,
                                positionId: String,
                                stamp: String) {
        return repository.bindAlcoholStamp(shipmentId, positionId, stamp)
    }
}
