/*
 * Releases a shipment by id through the document repository and returns whatever the repository's
 * release call returns, unchanged.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentDocumentRepository

class ReleaseShipmentUseCase(private val documentRepository: ShipmentDocumentRepository) {

    suspend operator fun invoke(
        shipmentId: String
    ) = documentRepository.release(shipmentId)
}
