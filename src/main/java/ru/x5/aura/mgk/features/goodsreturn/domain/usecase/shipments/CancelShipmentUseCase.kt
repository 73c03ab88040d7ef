/*
 * Cancels a shipment with a chosen cancel reason through the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class CancelShipmentUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    /**
     * The block body makes this return Unit, so callers never receive a value from cancelShipment.
     */
    suspend operator fun invoke(shipmentId: Long, reason: Shipment.ShipmentCancelReason) {
        shipmentRepository.cancelShipment(shipmentId, reason)
    }
}
