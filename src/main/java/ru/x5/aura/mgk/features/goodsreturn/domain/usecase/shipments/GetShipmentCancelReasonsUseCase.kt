/*
 * Loads shipment cancel reasons info from the repository, taking no arguments and returning it
 * without change.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class GetShipmentCancelReasonsUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke() = shipmentRepository.getCancelReasonsInfo()
}
