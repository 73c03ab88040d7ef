/*
 * Confirms a shipment by id through the repository and returns whatever that repository call
 * yields.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class ConfirmShipmentUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long) =
        shipmentRepository.confirmShipment(shipmentId)
}
