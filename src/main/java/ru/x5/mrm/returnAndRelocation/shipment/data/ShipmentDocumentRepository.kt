/*
 * Declares suspending operations on shipment documents: fetching the list or one document by id,
 * and document actions addressed by shipmentId.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentDocument

interface ShipmentDocumentRepository {

    suspend fun fetchDocuments(): List<DataShipmentDocument>

    suspend fun fetchDocument(shipmentId: String): DataShipmentDocument

    suspend fun confirmMarking(shipmentId: String, isEgais: Boolean, isMarking: Boolean)

    /**
     * vehicleNumber is nullable, so callers may make this request without one.
     */
    suspend fun veterinaryCertificatesRequest(shipmentId: String, vehicleNumber: String?)

    suspend fun release(shipmentId: String)

    suspend fun finish(shipmentId: String)
}
