/*
 * Eleven shipment statuses; declaration order sets ordinal and compareTo, so reordering entries
 * changes comparisons.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model

@Deprecated("")
enum class UiShipmentStatus {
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
    STR,
}
