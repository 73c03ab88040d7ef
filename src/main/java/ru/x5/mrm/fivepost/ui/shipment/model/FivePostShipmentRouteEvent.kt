/*
 * Closed set of screens the shipment flow can navigate to: back, shipment barcode scan, or QR/SMS
 * code entry.
 */
package ru.x5.mrm.fivepost.ui.shipment.model

sealed class FivePostShipmentRouteEvent {
    object Back : FivePostShipmentRouteEvent()
    object ScanShipmentBarcode : FivePostShipmentRouteEvent()
    object ScanQRCodeOrEnterSmsCode : FivePostShipmentRouteEvent()
}
