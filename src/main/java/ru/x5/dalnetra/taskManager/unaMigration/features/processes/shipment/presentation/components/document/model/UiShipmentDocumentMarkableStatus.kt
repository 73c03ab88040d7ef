/*
 * Five markable states for a shipment document; the document's field holding one may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model

@Deprecated("")
enum class UiShipmentDocumentMarkableStatus {
    REQUIRES_SCAN,
    FINISHED,
    SCANNED,
    BOOKING,
    NOT_APPROVED
}
