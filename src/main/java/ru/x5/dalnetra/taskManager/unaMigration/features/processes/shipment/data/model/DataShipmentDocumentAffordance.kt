/*
 * Internal enum of four document action values, one of them UNKNOWN.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.data.model

@Deprecated("")
internal enum class DataShipmentDocumentAffordance{
    FINISH, REQUEST_VETERINARY_CERTIFICATES, CONFIRM_EGAIS, UNKNOWN
}
