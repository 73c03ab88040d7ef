/*
 * Unbinds a single cis from one position of a shipment by forwarding the shipment id, position id
 * and cis to the marking repository.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionMarkingRepository

class UnbindCisUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(
        shipmentId: String,
        positionId: String,
        cis: String
    ) = repository.unbindCis(shipmentId, positionId, cis)
}
