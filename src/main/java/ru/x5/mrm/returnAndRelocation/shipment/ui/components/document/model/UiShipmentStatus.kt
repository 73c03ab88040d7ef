/*
 * Closed set of eleven shipment states used by UiShipmentDocument.shipmentStatus, which may be
 * null.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.document.model

enum class UiShipmentStatus {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes any ordinal-based
     * comparison or storage.
     */
    OPENED,
    WAITING_TRANSPORT,
    ARRIVE_TRANSPORT,
    BOOKED,
    PENDING_DRIVER_BARCODE,
    CONFIRMED_BY_DRIVER,
    NO_DRIVER_BARCODE,
    ARCHIVED,
    CANCELED,
    APR,
    STR
}
