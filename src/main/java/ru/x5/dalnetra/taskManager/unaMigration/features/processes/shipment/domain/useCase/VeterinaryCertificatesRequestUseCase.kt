/*
 * Asks the document repository to request veterinary certificates for one shipment, passing the
 * vehicle number along unchanged.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.useCase

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentDocumentRepository

@Deprecated(message = "")
class VeterinaryCertificatesRequestUseCase(private val documentRepository: ShipmentDocumentRepository) {

    /**
     * A null vehicleNumber is forwarded as null, and the repository decides how to handle it.
     */
    suspend operator fun invoke(shipmentId: String, vehicleNumber: String?) {
        documentRepository.veterinaryCertificatesRequest(shipmentId, vehicleNumber)
    }

}
