/*
 * Loads one shipment document by id from the document repository and returns it as is; the result
 * type is non-null, so a missing document cannot come back as null here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentDocumentRepository

@Deprecated("")
class FetchDocumentUseCase(private val repository: ShipmentDocumentRepository) {

    suspend operator fun invoke(shipmentId: String): ShipmentDocument {
        return repository.fetchDocument(shipmentId)
    }
}
