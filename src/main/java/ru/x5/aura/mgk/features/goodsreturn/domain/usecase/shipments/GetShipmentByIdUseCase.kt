/*
 * Fetches one shipment by id from the repository and returns the repository's result directly,
 * with no mapping.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class GetShipmentByIdUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(shipmentId: Long) = shipmentRepository.getShipmentById(shipmentId)
}
