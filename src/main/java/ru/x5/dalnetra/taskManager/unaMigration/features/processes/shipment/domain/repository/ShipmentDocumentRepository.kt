/*
 * Declares suspend operations on shipment documents, each keyed by a String shipmentId. Callers
 * read the full list or a single document, then send actions that change that shipment on the
 * backing side.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocument

@Deprecated("")
interface ShipmentDocumentRepository {
    suspend fun fetchDocuments(): List<ShipmentDocument>
    suspend fun fetchDocument(shipmentId: String): ShipmentDocument
    suspend fun finish(shipmentId: String)
    suspend fun release(shipmentId: String)
    /**
     * Both flags travel in one call, so a single request confirms either check or both.
     */
    suspend fun confirmMarking(shipmentId: String, isEgais: Boolean, isMarking: Boolean)
    /**
     * vehicleNumber is nullable, so the request can be sent without a vehicle.
     */
    suspend fun veterinaryCertificatesRequest(shipmentId: String, vehicleNumber: String?)
}
