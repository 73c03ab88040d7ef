/*
 * Parcelable arguments for the position screen: shipment id, document type, position id, and an
 * optional scanned barcode with its weight.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.position

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model.UiShipmentDocumentType

@Parcelize
class ShipmentPositionScreenData(
    val shipmentId: String,
    val shipmentType: UiShipmentDocumentType,
    val positionId: String,
    val scannedBarcode: String?,
    val barcodeWeight: Float?
) : Parcelable
