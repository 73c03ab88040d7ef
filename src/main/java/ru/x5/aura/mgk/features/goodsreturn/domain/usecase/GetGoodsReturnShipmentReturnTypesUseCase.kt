/*
 * Fetches the shipment return types from the shipment repository rather than the goods return
 * repository, in a suspending call.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class GetGoodsReturnShipmentReturnTypesUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke() = shipmentRepository.getShipmentReturnTypes()
}
