/*
 * Loads every shipment document from the repository, maps each into the domain model and returns
 * the list newest first.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentDocumentRepository
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.ShipmentDocumentMapper

class FetchDocumentsUseCase(private val repository: ShipmentDocumentRepository) {
    suspend operator fun invoke() : List<ShipmentDocument> {
        return repository.fetchDocuments().map(ShipmentDocumentMapper)
            .sortedByDescending { it.creationDateTime }
    }
}
