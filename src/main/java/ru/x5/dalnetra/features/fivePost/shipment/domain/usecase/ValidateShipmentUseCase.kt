/*
 * Validates a barcode for a session, with an optional announcement id, and returns the
 * repository's CargoValidateResult unchanged.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.usecase

import ru.x5.dalnetra.features.fivePost.shipment.domain.model.CargoValidateResult
import ru.x5.dalnetra.features.fivePost.shipment.domain.repository.ShipmentRepository

class ValidateShipmentUseCase(
    private val repository: ShipmentRepository
) {
    /**
     * Only announcementId may be null, and nothing is checked before delegating.
     */
    suspend operator fun invoke(
        barcode: String,
        announcementId: String?,
        sessionId: String
    ): CargoValidateResult {
        return repository.validateShipment(barcode, announcementId, sessionId)
    }
}
