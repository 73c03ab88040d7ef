/*
 * Asks the shipment repository to request veterinary certificates for one shipment and passes the
 * vehicle number through unchanged.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class RequestVeterinaryCertificatesUseCase(
    private val shipmentRepository: ShipmentRepository,
) {
    /**
     * vehicleNumber defaults to null, so callers may leave it out and the repository then receives
     * null.
     */
    suspend operator fun invoke(
        shipmentId: Long,
        vehicleNumber: String? = null,
    ) {
        shipmentRepository.requestVeterinaryCertificates(
            shipmentId = shipmentId,
            vehicleNumber = vehicleNumber,
        )
    }
}
