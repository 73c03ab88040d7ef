/*
 * Lists the six kinds a shipment position can take. Code that branches on position kind chooses
 * its handling from this set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.domain.model

@Deprecated("")
enum class ShipmentPositionType {
    SIMPLE,
    EXTERNAL_MARKING,
    INTERNAL_MARKING,
    VETERINARY_RISK,
    EXCISABLE_ALC,
    NON_EXCISABLE_ALC
}
