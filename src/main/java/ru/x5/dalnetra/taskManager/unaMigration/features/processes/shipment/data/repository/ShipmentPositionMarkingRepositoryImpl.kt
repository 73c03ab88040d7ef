/*
 * Binds and unbinds alcohol stamps and CIS codes on shipment positions, classifies scanned
 * barcodes and checks internal marks through the shipment API. Every call is moved onto the IO
 * dispatcher, so callers may invoke these suspend functions from the main thread. Nothing is
 * cached or held between calls: each method is a single request, and any failure surfaces as an
 * exception from the API.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.dalnetra.aura.common.features.products.domain.model.GKBarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.ShipmentApi
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.AddShipmentPositionAlcoholStampRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.AddShipmentPositionCisRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.api.request.CheckInternalMarkRequest
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.BarcodeType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model.InternalMarkState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.repository.ShipmentPositionMarkingRepository

/**
 * Stateless adapter: the only field is the API client, and each override maps its arguments
 * one-to-one onto a single request.
 */
@Deprecated("")
internal class ShipmentPositionMarkingRepositoryImpl(
    private val api: ShipmentApi
) : ShipmentPositionMarkingRepository {

    override suspend fun bindAlcoholStamp(shipmentId: String, positionId: String, stamp: String) {
        withContext(Dispatchers.IO) {
            api.addShipmentPositionAlcoholStamp(
                shipmentId, positionId, AddShipmentPositionAlcoholStampRequest(stamp)
            )
        }
    }

    override suspend fun bindCis(shipmentId: String, positionId: String, cis: String) {
        withContext(Dispatchers.IO) {
            api.addShipmentPositionCis(
                shipmentId, positionId, AddShipmentPositionCisRequest(cis)
            )
        }
    }

    /**
     * Removes every stamp on the position in one request, unlike unbindAlcoholStamp, which removes
     * one stamp by its value.
     */
    override suspend fun unbindAllAlcoholStamps(shipmentId: String, positionId: String) {
        withContext(Dispatchers.IO) {
            api.deleteShipmentPositionAlcoholStamps(shipmentId, positionId)
        }
    }

    override suspend fun unbindAlcoholStamp(shipmentId: String, positionId: String, stamp: String) {
        withContext(Dispatchers.IO) {
            api.deleteShipmentPositionAlcoholStamp(shipmentId, positionId, stamp)
        }
    }

    override suspend fun unbindCis(shipmentId: String, positionId: String, cis: String) {
        withContext(Dispatchers.IO) {
            api.deleteShipmentPositionCis(shipmentId, positionId, cis)
        }
    }

    /**
     * Counterpart of unbindCis that clears all CIS codes of the position in one call.
     */
    override suspend fun unbindAllCises(shipmentId: String, positionId: String) {
        withContext(Dispatchers.IO) {
            api.deleteShipmentPositionCises(shipmentId, positionId)
        }
    }

    override suspend fun getBarcodeType(barcode: String): BarcodeType {
        return withContext(Dispatchers.IO) {
            val barcodeResponse = api.barcodePlacement(barcode)
            // valueOf throws IllegalArgumentException when the server's type string is not an
            // exact constant name, so an unknown type fails the call instead of falling to OTHER;
            // only known constants beyond the three listed map to OTHER.
            when (GKBarcodeType.valueOf(barcodeResponse.type)) {
                GKBarcodeType.ALCOHOL_BOX -> BarcodeType.ALCOHOL_BOX
                GKBarcodeType.ALCOHOL_STAMP -> BarcodeType.ALCOHOL_STAMP
                GKBarcodeType.TOBACCO_CIS -> BarcodeType.CIS
                else -> BarcodeType.OTHER
            }
        }
    }

    override suspend fun checkInternalMark(plu: String, internalMarkValue: String): InternalMarkState {
        // The response is not inspected; the result depends only on whether this request completes
        // or throws.
        withContext(Dispatchers.IO) {
            api.checkInternalMark(plu, CheckInternalMarkRequest(internalMarkValue))
        }

        // Reached only when the request returned without an exception, so a successful call always
        // yields VALID.
        return InternalMarkState.VALID
    }

}
