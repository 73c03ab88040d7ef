/*
 * Clears a position's alcohol stamps using only the two ids, without naming a stamp, and returns
 * the repository's result unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class ClearShipmentPositionAlcoholStampsUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long) =
        shipmentRepository.clearPositionAlcoholStamps(shipmentId, positionId)
}
