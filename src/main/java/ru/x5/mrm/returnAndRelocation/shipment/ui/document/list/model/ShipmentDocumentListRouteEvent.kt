/*
 * Closed set of navigation requests from the shipment document list: document details by shipment
 * id, GkAuth, or back.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.model

sealed class ShipmentDocumentListRouteEvent {

    class DocumentDetails(val shipmentId: String) : ShipmentDocumentListRouteEvent()

    data object GkAuth : ShipmentDocumentListRouteEvent()

    data object Back : ShipmentDocumentListRouteEvent()
}
