/*
 * Finishes a shipment by its id through the document repository and does no checks of its own on
 * the shipment's state.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentDocumentRepository

@Deprecated(message = "")
class FinishShipmentUseCase(
    private val documentRepository: ShipmentDocumentRepository,
) {

    suspend operator fun invoke(shipmentId: String) {
        documentRepository.finish(shipmentId)
    }
}
