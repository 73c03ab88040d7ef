/*
 * Resets the errors recorded on one shipment through the repository and returns the repository's
 * ShipmentResetErrorsResult unchanged, adding no logic of its own.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class ResetShipmentErrorsUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    suspend operator fun invoke(shipmentId: Long): Shipment.ShipmentResetErrorsResult {
        return shipmentRepository.resetShipmentErrors(shipmentId = shipmentId)
    }
}
