/*
 * Finishes a shipment by passing its id to the document repository's finish call, with no other
 * step.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentDocumentRepository

class FinishShipmentUseCase(
    private val documentRepository: ShipmentDocumentRepository
) {

    suspend operator fun invoke(shipmentId: String) {
        documentRepository.finish(shipmentId)
    }
}
