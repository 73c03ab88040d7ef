/*
 * Wraps the shipment network API as a repository: every call runs on the IO dispatcher, and fetch
 * responses are turned into document models through the mapper. Each method passes a shipment id
 * to the matching API call. The finish, certificate, confirmation and release methods return
 * nothing.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.returnAndRelocation.shipment.data.api.ShipmentApi
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataShipmentDocument
import ru.x5.mrm.returnAndRelocation.shipment.data.model.mapper.DataShipmentDocumentMapper

class ShipmentDocumentRepositoryImpl(
    private val api: ShipmentApi,
) : ShipmentDocumentRepository {

    override suspend fun fetchDocuments(): List<DataShipmentDocument> = withContext(Dispatchers.IO) {
        val result = api.fetchShipments()

        // A null shipments list in the response yields an empty list rather than an error.
        result.shipments?.map(DataShipmentDocumentMapper::invoke) ?: emptyList()
    }

    override suspend fun fetchDocument(shipmentId: String): DataShipmentDocument = withContext(Dispatchers.IO) {
        api.fetchShipment(shipmentId)
            .run(DataShipmentDocumentMapper::invoke)
    }

    override suspend fun finish(shipmentId: String): Unit = withContext(Dispatchers.IO) {
        api.finishShipment(shipmentId)
    }

    override suspend fun veterinaryCertificatesRequest(shipmentId: String, vehicleNumber: String?): Unit = withContext(Dispatchers.IO) {
        // A null vehicle number is sent as an empty string.
        api.sendVeterinaryCertificatesRequest(shipmentId, vehicleNumber.orEmpty())
    }

    /**
     * Either, both or neither confirmation may be sent. With both flags set, EGAIS is confirmed
     * first, and an exception from it skips the marking confirmation.
     */
    override suspend fun confirmMarking(shipmentId: String, isEgais: Boolean, isMarking: Boolean) = withContext(Dispatchers.IO) {
        if (isEgais) {
            api.confirmEgais(shipmentId)
        }
        if (isMarking) {
            api.confirmMarking(shipmentId)
        }
    }

    override suspend fun release(shipmentId: String): Unit = withContext(Dispatchers.IO) {
        api.releaseShipment(shipmentId)
    }

}
