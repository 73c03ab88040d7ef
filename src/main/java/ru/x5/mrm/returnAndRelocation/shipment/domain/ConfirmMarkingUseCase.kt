/*
 * Confirms marking for a shipment through the document repository, passing the isEgais and
 * isMarking flags through unchanged.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentDocumentRepository

class ConfirmMarkingUseCase(private val documentRepository: ShipmentDocumentRepository) {
    suspend operator fun invoke(shipmentId: String, isEgais: Boolean, isMarking: Boolean) {
        documentRepository.confirmMarking(shipmentId, isEgais, isMarking)
    }
}
