/*
 * Removes a whole-number quantity from a shipment position through the repository, whereas adding
 * a bottling date takes its quantity as a Double.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class DeleteShipmentPositionQuantityUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long, quantity: Int) =
        shipmentRepository.deletePositionQuantity(shipmentId, positionId, quantity)
}
