/*
 * Passes removal of the veterinary certificates on one shipment, chosen by its id, straight to the
 * shipment repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class RemoveVeterinaryCertificatesUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    suspend operator fun invoke(shipmentId: Long) {
        shipmentRepository.removeVeterinaryCertificates(shipmentId = shipmentId)
    }
}
