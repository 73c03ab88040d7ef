/*
 * Seven presentation-layer shipment request states; declaration order fixes each ordinal.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model

@Deprecated("")
enum class UiShipmentRequestState {
    DECLINED,
    CONFIRMED,
    OPENED,
    PROGRESS,
    CANCELED,
    CLOSED,
    UNKNOWN
}
