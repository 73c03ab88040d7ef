/*
 * Removes one named alcohol stamp from a shipment position, delegating straight to the repository
 * and handing back its result; no checks happen here.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class ClearShipmentPositionAlcoholStampUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long, alcoholStamp: String) =
        shipmentRepository.clearPositionAlcoholStamp(shipmentId, positionId, alcoholStamp)
}
