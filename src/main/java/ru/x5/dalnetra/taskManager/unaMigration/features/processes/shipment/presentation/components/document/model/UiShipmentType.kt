/*
 * Shipment type codes; the document's shipmentTypeCode is non-null, unlike its other enum fields.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.document.model

@Deprecated("")
enum class UiShipmentType {
    RL,
    FK,
    UNKNOWN
}
