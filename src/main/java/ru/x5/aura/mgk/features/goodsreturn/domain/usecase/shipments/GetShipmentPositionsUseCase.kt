/*
 * Lists the positions of a shipment by calling findPositionsByShipmentId and returning its result
 * unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class GetShipmentPositionsUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    suspend operator fun invoke(shipmentId: Long) =
        shipmentRepository.findPositionsByShipmentId(shipmentId)
}
