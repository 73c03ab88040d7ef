/*
 * Clears a shipment position's cises using only the ids, with no single cis or pack confirmation,
 * and returns the repository's result.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class ClearShipmentPositionCisesUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long) =
        shipmentRepository.clearPositionCises(shipmentId, positionId)
}
