/*
 * Writes the counted quantity of one shipment position through the repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class UpdateShipmentPositionCountedUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    /**
     * counted is passed on without rounding or range checks, so fractional or negative values
     * reach the repository as given.
     */
    suspend operator fun invoke(
        shipmentId: Long,
        positionId: Long,
        counted: Double,
    ) {
        shipmentRepository.updatePositionCounted(
            shipmentId = shipmentId,
            positionId = positionId,
            counted = counted,
        )
    }
}
