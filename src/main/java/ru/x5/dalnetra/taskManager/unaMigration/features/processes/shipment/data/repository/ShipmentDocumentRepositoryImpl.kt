/*
 * Implements the shipment document repository on top of ShipmentApi, and every method runs its API
 * call on the IO dispatcher. The two fetch methods pass each response first through
 * DataShipmentDocumentMapper and then through ShipmentDocumentMapper to build domain
 * ShipmentDocument objects. The other methods pass their arguments on to the API and return
 * nothing.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.ShipmentApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.ShipmentDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.mapper.data.DataShipmentDocumentMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.ShipmentDocument
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentDocumentRepository

@Deprecated("")
internal class ShipmentDocumentRepositoryImpl(private val api: ShipmentApi) : ShipmentDocumentRepository {
    override suspend fun fetchDocuments(): List<ShipmentDocument> = withContext(Dispatchers.IO) {
        // A null shipments list gives an empty result rather than null.
        api.fetchShipments().shipments?.map { responseDto ->
            ShipmentDocumentMapper(DataShipmentDocumentMapper(responseDto))
        }.orEmpty()
    }

    override suspend fun fetchDocument(shipmentId: String): ShipmentDocument = withContext(Dispatchers.IO) {
        ShipmentDocumentMapper(DataShipmentDocumentMapper(api.fetchShipment(shipmentId)))
    }

    override suspend fun finish(shipmentId: String) {
        withContext(Dispatchers.IO) {
            api.finishShipment(shipmentId)
        }
    }

    override suspend fun veterinaryCertificatesRequest(shipmentId: String, vehicleNumber: String?) {
        withContext(Dispatchers.IO) {
            // A null vehicle number is sent as an empty string.
            api.sendVeterinaryCertificatesRequest(shipmentId, vehicleNumber.orEmpty())
        }
    }

    override suspend fun confirmMarking(shipmentId: String, isEgais: Boolean, isMarking: Boolean) {
        withContext(Dispatchers.IO) {
            // The two flags are checked separately. When both are true, EGAIS is confirmed before
            // marking, and when both are false no request is made.
            if (isEgais) api.confirmEgais(shipmentId)
            if (isMarking) api.confirmMarking(shipmentId)
        }
    }

    override suspend fun release(shipmentId: String) {
        withContext(Dispatchers.IO) {
            api.releaseShipment(shipmentId)
        }
    }
}
