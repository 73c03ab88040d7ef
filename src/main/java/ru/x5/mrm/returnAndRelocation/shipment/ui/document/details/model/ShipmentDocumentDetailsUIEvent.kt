/*
 * Closed set of user and lifecycle inputs to the shipment document details screen, from opening a
 * shipment by id through clicks, scan results and authorization success.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details.model

import ru.x5.una.features.scan.common.ui.model.UiBarcode

sealed class ShipmentDocumentDetailsUIEvent {
    /**
     * The shipment id carried here is the only input that identifies which document the screen
     * shows.
     */
    class Init(val shipmentId: String) : ShipmentDocumentDetailsUIEvent()

    data object BackClick : ShipmentDocumentDetailsUIEvent()

    data object ActionClick : ShipmentDocumentDetailsUIEvent()

    class PositionClick(val positionId: String) : ShipmentDocumentDetailsUIEvent()

    data object ScanClick : ShipmentDocumentDetailsUIEvent()

    data object CompleteClick : ShipmentDocumentDetailsUIEvent()

    /**
     * The barcode is nullable, so handlers must cope with a scan result that delivers no barcode.
     */
    class ScanResult(val barcode: UiBarcode?) : ShipmentDocumentDetailsUIEvent()

    data object GkAuthSuccess : ShipmentDocumentDetailsUIEvent()

    data object InfoExpanded : ShipmentDocumentDetailsUIEvent()
}
