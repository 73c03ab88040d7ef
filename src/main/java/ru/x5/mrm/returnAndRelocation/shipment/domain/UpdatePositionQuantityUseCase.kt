/*
 * Sets a new quantity on one shipment position through the position repository.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentPositionRepository

class UpdatePositionQuantityUseCase(private val repository: ShipmentPositionRepository) {

    /**
     * Quantity is a Float, so fractional amounts pass through, and the named arguments keep the
     * two String ids from being swapped.
     */
    suspend operator fun invoke(
        shipmentId: String,
        positionId: String,
        quantity: Float
    ) = repository.updatePositionQuantity(
        shipmentId = shipmentId,
        positionId = positionId,
        quantity = quantity
    )
}
