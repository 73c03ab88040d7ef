/*
 * Loads one shipment document by id from the document repository and maps it into the domain
 * ShipmentDocument model before returning it to the caller.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentDocumentRepository
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.ShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.domain.model.mapper.ShipmentDocumentMapper

class FetchDocumentUseCase(private val repository: ShipmentDocumentRepository) {
    suspend operator fun invoke(shipmentId: String): ShipmentDocument {
        return ShipmentDocumentMapper(repository.fetchDocument(shipmentId))
    }
}
