/*
 * Binds a CIS string to a shipment position, forwarding the shipment id, position id and code to
 * the marking repository without checks or conversion.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionMarkingRepository

class BindCisUseCase(private val repository: ShipmentPositionMarkingRepository) {
    suspend operator fun invoke(shipmentId: String,
                                positionId: String,
                                cis: String
    ) {
        return repository.bindCis(shipmentId, positionId, cis)
    }
}
