/*
 * Two presentation-layer shipment types; declaration order fixes their ordinals.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.model

@Deprecated("")
enum class UiShipmentType {
    RL,
    FK
}
