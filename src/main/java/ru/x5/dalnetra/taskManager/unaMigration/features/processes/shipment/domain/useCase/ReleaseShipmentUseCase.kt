/*
 * Releases a shipment by its id through the document repository and adds no validation, state or
 * ordering of its own.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentDocumentRepository

@Deprecated(message = "")
class ReleaseShipmentUseCase(
    private val documentRepository: ShipmentDocumentRepository,
) {

    suspend operator fun invoke(shipmentId: String) {
        documentRepository.release(shipmentId)
    }
}
