/*
 * Returns the whole list of shipment documents from the document repository without filtering,
 * sorting or caching, so each call goes to the repository again.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentDocumentRepository

@Deprecated("")
class FetchDocumentsUseCase(private val repository: ShipmentDocumentRepository) {

    suspend operator fun invoke(): List<ShipmentDocument> {
        return repository.fetchDocuments()
    }
}
