/*
 * Binds and unbinds alcohol stamps and CIS codes on a shipment position through ShipmentApi, and
 * classifies scanned barcodes and checks internal marks through GkAuthApi. Every call runs on
 * Dispatchers.IO through withContext, so callers may invoke these suspend functions from the main
 * thread. The bind and unbind methods return nothing and pass any API exception on to the caller.
 * Only checkInternalMark turns one HTTP error code into a result.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.x5.mrm.core.exception.network.gk.GkHttpException
import ru.x5.mrm.gk.auth.data.GkAuthApi
import ru.x5.mrm.gk.auth.domain.GKBarcodeType
import ru.x5.mrm.gk.model.shipmentRequest.CheckInternalMarkRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.ShipmentApi
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.AddShipmentPositionAlcoholStampRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.api.request.AddShipmentPositionCisRequest
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataBarcodeType
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataInternalMarkState

/**
 * The repository keeps no state of its own beyond the two injected APIs, so each call is
 * independent of the others.
 */
class ShipmentPositionMarkingRepositoryImpl(
    private val api: ShipmentApi,
    private val gkApi: GkAuthApi
) : ShipmentPositionMarkingRepository {

    override suspend fun bindAlcoholStamp(
        shipmentId: String,
        positionId: String,
        stamp: String
    ) {
        // withContext suspends until the request finishes, so the method returns only after the
        // API call completes or throws.
        withContext(Dispatchers.IO) {
            api.addShipmentPositionAlcoholStamp(
                shipmentId,
                positionId,
                AddShipmentPositionAlcoholStampRequest(stamp)
            )
        }
    }

    override suspend fun bindCis(
        shipmentId: String,
        positionId: String,
        cis: String
    ) {
        withContext(Dispatchers.IO) {
            api.addShipmentPositionCis(
                shipmentId,
                positionId,
                AddShipmentPositionCisRequest(cis)
            )
        }
    }

    /**
     * Removes all stamps of the position in one request, unlike unbindAlcoholStamp, which removes
     * a single stamp value.
     */
    override suspend fun unbindAllAlcoholStamps(shipmentId: String, positionId: String) {
        withContext(Dispatchers.IO) {
            api.deleteShipmentPositionAlcoholStamps(shipmentId, positionId)
        }
    }

    override suspend fun unbindAlcoholStamp(
        shipmentId: String,
        positionId: String,
        stamp: String
    ) {
        withContext(Dispatchers.IO) {
            api.deleteShipmentPositionAlcoholStamp(shipmentId, positionId, stamp)
        }
    }

    override suspend fun unbindCis(shipmentId: String, positionId: String, cis: String) {
        withContext(Dispatchers.IO) {
            api.deleteShipmentPositionCis(shipmentId, positionId, cis)
        }
    }

    override suspend fun unbindAllCises(shipmentId: String, positionId: String) {
        withContext(Dispatchers.IO) {
            api.deleteShipmentPositionCises(shipmentId, positionId)
        }
    }

    override suspend fun getBarcodeType(barcode: String): DataBarcodeType {
        return withContext(Dispatchers.IO) {
            val response = gkApi.barcodePlacement(barcode)
            // A type name with no matching constant becomes null, so OTHER covers unknown types
            // as well as known constants outside the three mapped here.
            when (GKBarcodeType.values().firstOrNull { it.name == response.type }) {
                GKBarcodeType.ALCOHOL_BOX -> DataBarcodeType.ALCOHOL_BOX
                GKBarcodeType.ALCOHOL_STAMP -> DataBarcodeType.ALCOHOL_STAMP
                GKBarcodeType.TOBACCO_CIS -> DataBarcodeType.CIS
                else -> DataBarcodeType.OTHER
            }
        }
    }

    override suspend fun checkInternalMark(plu: String, internalMarkValue: String): DataInternalMarkState {
        return withContext(Dispatchers.IO) {
            // Any normal return from the call counts as VALID, whatever the response holds, and
            // exceptions other than GkHttpException propagate unchanged.
            try {
                gkApi.checkInternalMark(
                    plu,
                    CheckInternalMarkRequest(internalMarkValue)
                )
                DataInternalMarkState.VALID
            } catch (e: GkHttpException) {
                // 422 means the mark was rejected; any other error is propagated
                if (e.responseCode != 422) throw e
                // For example, a responseCode of 422 yields INVALID, while 500 is rethrown from
                // the line above.
                DataInternalMarkState.INVALID
            }
        }
    }

}
