/*
 * Requests veterinary certificates for a shipment from the document repository.
 */
package ru.x5.mrm.returnAndRelocation.shipment.domain

import ru.x5.mrm.returnAndRelocation.shipment.data.ShipmentDocumentRepository

class VeterinaryCertificatesRequestUseCase(private val documentRepository: ShipmentDocumentRepository) {

    /**
     * vehicleNumber may be null and is forwarded unchanged.
     */
    suspend operator fun invoke(shipmentId: String, vehicleNumber: String?) =
        documentRepository.veterinaryCertificatesRequest(shipmentId, vehicleNumber)

}
