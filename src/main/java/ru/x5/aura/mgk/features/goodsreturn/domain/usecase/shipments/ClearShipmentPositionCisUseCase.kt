/*
 * Removes one cis from a shipment position through the repository; deletePackConfirmed is nullable
 * and passed on as is, so null reaches the repository untouched.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class ClearShipmentPositionCisUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long, positionId: Long, cis: String, deletePackConfirmed: Boolean?) =
        shipmentRepository.clearPositionCis(shipmentId, positionId, cis, deletePackConfirmed)
}
