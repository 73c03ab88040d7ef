/*
 * The events the screen sends: Init carries the shipment request id, supplier id and scanned
 * barcode, and IncomingChecked carries a document id. Retry, apply, back and successful GK auth
 * carry no data.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model

sealed class ShipmentIncomingSelectorUIEvent {

    class Init(
        val shipmentRequestId: Long,
        val supplierId: String,
        val scannedBarcodeValue: String,
    ) : ShipmentIncomingSelectorUIEvent()

    class IncomingChecked(
        val documentId: Long,
    ) : ShipmentIncomingSelectorUIEvent()

    data object Retry : ShipmentIncomingSelectorUIEvent()

    data object Apply : ShipmentIncomingSelectorUIEvent()

    data object BackClick : ShipmentIncomingSelectorUIEvent()

    data object GkAuthSuccess : ShipmentIncomingSelectorUIEvent()
}
