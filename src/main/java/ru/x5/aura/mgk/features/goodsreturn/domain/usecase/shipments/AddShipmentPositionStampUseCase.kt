/*
 * Adds an alcohol stamp value to a shipment position by forwarding both ids and the string to the
 * repository and returning its result unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class AddShipmentPositionStampUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long, value: String) =
        shipmentRepository.addPositionAlcoholStamp(shipmentId, positionId, value)
}
