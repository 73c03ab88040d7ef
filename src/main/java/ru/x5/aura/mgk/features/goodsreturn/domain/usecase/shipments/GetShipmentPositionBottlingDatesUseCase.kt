/*
 * Reads the bottling dates recorded for one shipment position, looked up by both the shipment id
 * and the position id, straight from the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class GetShipmentPositionBottlingDatesUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long) =
        shipmentRepository.getPositionBottlingDates(shipmentId, positionId)
}
