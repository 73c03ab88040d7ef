/*
 * Closed set of five markable states that UiShipmentDocument.markableStatus can hold, or null.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model

enum class UiShipmentDocumentMarkableStatus {
    REQUIRES_SCAN,
    FINISHED,
    SCANNED,
    BOOKING,
    NOT_APPROVED
}
