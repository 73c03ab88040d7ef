/*
 * Declares suspend operations that bind and unbind CIS codes and alcohol stamps on a shipment
 * position, one at a time or all at once. It also has lookups that need no shipment: a barcode's
 * type and a PLU's internal mark state.
 */
package ru.x5.mrm.returnAndRelocation.shipment.data

import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataBarcodeType
import ru.x5.mrm.returnAndRelocation.shipment.data.model.DataInternalMarkState

interface ShipmentPositionMarkingRepository {

    suspend fun bindCis(shipmentId: String, positionId: String, cis: String)

    suspend fun bindAlcoholStamp(shipmentId: String, positionId: String, stamp: String)

    suspend fun unbindAllCises(shipmentId: String, positionId: String)

    suspend fun unbindCis(shipmentId: String, positionId: String, cis: String)

    suspend fun unbindAllAlcoholStamps(shipmentId: String, positionId: String)

    suspend fun unbindAlcoholStamp(shipmentId: String, positionId: String, stamp: String)

    suspend fun getBarcodeType(barcode: String): DataBarcodeType

    suspend fun checkInternalMark(plu: String, internalMarkValue: String): DataInternalMarkState
}
