/*
 * Confirms a shipment by passing its three identifiers straight to the repository and returning
 * nothing.
 */
package ru.x5.dalnetra.features.fivePost.shipment.domain.usecase

import ru.x5.dalnetra.features.fivePost.shipment.domain.repository.ShipmentRepository

//TODO FIXME Вынести UseCase выше фичей
class ConfirmShipmentUseCase(
    private val repository: ShipmentRepository
) {
    /**
     * Nulls are forwarded unchanged, with no check beforehand.
     */
    suspend operator fun invoke(barcode: String?, announcementId: String?, sessionId: String?) {
        repository.confirmShipment(barcode, announcementId, sessionId)
    }
}
