/*
 * Fetches one shipment position using both the shipment id and the position id, and returns the
 * repository result unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class GetShipmentPositionByIdUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long) =
        shipmentRepository.getPositionById(shipmentId, positionId)
}
