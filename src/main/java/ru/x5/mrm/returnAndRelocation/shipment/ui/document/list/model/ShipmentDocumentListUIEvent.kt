/*
 * Closed set of inputs the shipment document list accepts: Init, a back click, GkAuth success, and
 * a document click carrying the shipment id.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model

sealed class ShipmentDocumentListUIEvent {

    data object Init : ShipmentDocumentListUIEvent()

    data object BackClick : ShipmentDocumentListUIEvent()

    data object GkAuthSuccess : ShipmentDocumentListUIEvent()

    class DocumentClick(val shipmentId: String) : ShipmentDocumentListUIEvent()
}
