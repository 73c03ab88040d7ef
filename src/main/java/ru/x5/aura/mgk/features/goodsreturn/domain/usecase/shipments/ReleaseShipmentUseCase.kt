/*
 * Releases a shipment with a release type and an optional driver signature string through the
 * repository.
 */
package ru.x5.aura.mgk.features.goodsreturn.domain.usecase.shipments

import ru.x5.aura.mgk.features.goodsreturn.domain.model.shipments.Shipment
import ru.x5.aura.mgk.features.goodsreturn.domain.repository.shipments.ShipmentRepository

class ReleaseShipmentUseCase(
    private val shipmentRepository: ShipmentRepository
) {
    /**
     * driverSign defaults to null, so callers may omit it and the repository then receives null.
     */
    suspend operator fun invoke(shipmentId: Long, releaseType: Shipment.ShipmentReleaseType, driverSign: String? = null) =
        shipmentRepository.releaseShipment(shipmentId, releaseType, driverSign)
}
