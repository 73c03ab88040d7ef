/*
 * Finishes a shipment by id through the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class FinishShipmentUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    /**
     * The block body returns Unit, so no result of finishShipment reaches callers.
     */
    suspend operator fun invoke(shipmentId: Long) {
        shipmentRepository.finishShipment(shipmentId)
    }
}
