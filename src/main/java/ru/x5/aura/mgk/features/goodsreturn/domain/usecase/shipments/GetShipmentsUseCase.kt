/*
 * Loads the shipment list from the repository, passing the isArchive flag through unchanged and
 * returning the repository's result.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class GetShipmentsUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    suspend operator fun invoke(isArchive: Boolean) = shipmentRepository.getShipments(isArchive)
}
