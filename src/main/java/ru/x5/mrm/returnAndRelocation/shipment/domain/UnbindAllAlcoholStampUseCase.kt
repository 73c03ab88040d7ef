/*
 * Asks the marking repository to unbind all alcohol stamps from one shipment position, passing the
 * shipment and position ids straight through.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionMarkingRepository

class UnbindAllAlcoholStampUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(
        shipmentId: String,
        positionId: String
    ) = repository.unbindAllAlcoholStamps(shipmentId, positionId)
}
