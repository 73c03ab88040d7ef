/*
 * Confirms marking for a shipment, passing the EGAIS and marking flags unchanged to the document
 * repository; no combination of the two flags is checked here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentDocumentRepository

@Deprecated(message = "")
class ConfirmMarkingUseCase(
    private val documentRepository: ShipmentDocumentRepository,
) {

    suspend operator fun invoke(shipmentId: String, isEgais: Boolean, isMarking: Boolean) {
        documentRepository.confirmMarking(shipmentId, isEgais, isMarking)
    }
}
