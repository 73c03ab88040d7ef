/*
 * Asks the marking repository to unbind all cises from one shipment position, returning the
 * repository's result as is.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionMarkingRepository

class UnbindAllCisesUseCase(private val repository: ShipmentPositionMarkingRepository) {

    suspend operator fun invoke(
        shipmentId: String,
        positionId: String
    ) = repository.unbindAllCises(shipmentId, positionId)
}
